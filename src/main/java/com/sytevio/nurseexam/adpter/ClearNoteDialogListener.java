/*
 * Dialog button handler that erases the stored note for one question: it looks up the row by
 * title_id and, when that row is marked as having a note, writes an empty note and a cleared flag,
 * then asks the pager to redraw.
 */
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

    private final int titleId;
    final NyBaseViewPagerAdapter<DataBaseTestDB> pager;

    /**
     * titleId is used as the title_id for both the lookup and the updates.
     */
    ClearNoteDialogListener(NyBaseViewPagerAdapter<DataBaseTestDB> pager, int titleId) {
        this.pager=pager;
        this.titleId = titleId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Requires at least one matching row: an empty result makes get(0) throw, and only the
        // first row's flag is checked.
        List<DataBaseTestDB> dataBaseTestList = DataDBHelp.searchByTAllData(pager.mContext, DataBaseTestDB.class, "title_id", titleId);
        DataBaseTestDB dbItem = dataBaseTestList.get(0);
        if (dbItem.getIsnoteflag()==1) {
            DataBaseTestDB item = new DataBaseTestDB();
            item.setMynote("");
            DataDBHelp.updateByTAllData(pager.mContext, item, "title_id", titleId);
            // The same item object is reused, so this second update sends the empty note again
            // together with isnoteflag 0.
            item.setIsnoteflag(0);
            DataDBHelp.updateByTAllData(pager.mContext, item, "title_id", titleId);
            pager.notifyDataSetChanged();
        }
    }
}
