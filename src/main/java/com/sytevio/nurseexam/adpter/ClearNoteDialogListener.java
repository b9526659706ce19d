package com.sytevio.nurseexam.adpter;

import com.sytevio.nurseexam.base.NyBaseViewPagerAdapter;
import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import java.util.List;

/**
 * @filename ClearNoteDialogListener.java
 */
 class ClearNoteDialogListener implements DialogInterface.OnClickListener {

    private final int position;
    final NyBaseViewPagerAdapter<DataBaseTestDB> pager;

    /**
     * position is used as the title_id for both the lookup and the updates.
     */
    ClearNoteDialogListener(NyBaseViewPagerAdapter<DataBaseTestDB> pager, int position) {
        this.pager=pager;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        List<DataBaseTestDB> dataBaseTestList = DataDBHelp.searchByTAllData(pager.mContext, DataBaseTestDB.class, "title_id", position);
        // A row with this title_id must exist: get(0) throws on an empty result.
        DataBaseTestDB deaTest = dataBaseTestList.get(0);
        // Nothing is written and nothing is refreshed unless isnoteflag is 1.
        if (deaTest.getIsnoteflag()==1) {
            DataBaseTestDB item = new DataBaseTestDB();
            item.setMynote("");
            DataDBHelp.updateByTAllData(pager.mContext, item, "title_id", position);
            item.setIsnoteflag(0);
            DataDBHelp.updateByTAllData(pager.mContext, item, "title_id", position);
            // Asks the pager to redraw, so pages show the cleared note.
            pager.notifyDataSetChanged();
        }
    }
}
