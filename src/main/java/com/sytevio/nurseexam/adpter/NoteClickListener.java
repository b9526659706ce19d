package com.sytevio.nurseexam.adpter;

import android.view.View;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

/**
 * @filename NoteClickListener.java
 */
 class NoteClickListener implements View.OnClickListener {

    private final int position;
    private final TextView noteView;
    final SimpleViewPagerAdapter pager;


    /**
     * position is used as the title_id when the row is looked up.
     */
    NoteClickListener(SimpleViewPagerAdapter pager, int position, TextView noteView) {
       this.pager=pager;
        this.position = position;
        this.noteView = noteView;
    }

    @Override
    public void onClick(View arg0) {
        List<DataBaseTestDB> DataBaseTestDBList = DataDBHelp
                .searchByTAllData(pager.mContext, DataBaseTestDB.class, "title_id", position);
        // A row with this title_id must exist: get(0) throws on an empty result.
        DataBaseTestDB dataBaseTestDB = DataBaseTestDBList.get(0);
        int isNoteFlag = dataBaseTestDB.getIsnoteflag();
        // With no note (flag other than 1), a toast is shown and noteView's text is replaced.
        // Otherwise the confirm dialog opens for this position.
        if (isNoteFlag!=1) {
            ToastUtils.showShortToast("笔记以为空");
            noteView.setText("为添加笔记");
        } else {
            pager.showConfirmDialog(position);
        }
    }
}
