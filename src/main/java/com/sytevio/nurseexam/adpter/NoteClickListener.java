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

    private final int titleId;
    private final TextView noteView;
    final SimpleViewPagerAdapter pager;


    /**
     * titleId is used as the title_id when the row is looked up.
     */
    NoteClickListener(SimpleViewPagerAdapter pager, int titleId, TextView noteView) {
       this.pager=pager;
        this.titleId = titleId;
        this.noteView = noteView;
    }

    @Override
    public void onClick(View v) {
        List<DataBaseTestDB> rows = DataDBHelp
                .searchByTAllData(pager.mContext, DataBaseTestDB.class, "title_id", titleId);
        // A row with this title_id must exist: get(0) throws on an empty result.
        DataBaseTestDB dataBaseTestDB = rows.get(0);
        int isNoteFlag = dataBaseTestDB.getIsnoteflag();
        // With no note (flag other than 1), a toast is shown and noteView's text is replaced.
        // Otherwise the confirm dialog opens for this title_id.
        if (isNoteFlag!=1) {
            ToastUtils.showShortToast("笔记以为空");
            noteView.setText("为添加笔记");
        } else {
            pager.showConfirmDialog(titleId);
        }
    }
}
