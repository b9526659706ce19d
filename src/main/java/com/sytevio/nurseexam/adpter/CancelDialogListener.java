/*
 * Dialog button listener that keeps a reference to a question pager adapter; its onClick body is
 * empty, so a click here runs no code of its own.
 */
package com.sytevio.nurseexam.adpter;

import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.base.NyBaseViewPagerAdapter;
import android.content.DialogInterface;

/**
 * @filename CancelDialogListener.java
 */
 class CancelDialogListener implements
DialogInterface.OnClickListener{
    final NyBaseViewPagerAdapter<DataBaseTestDB> pager;
    CancelDialogListener(NyBaseViewPagerAdapter<DataBaseTestDB> pager){
        this.pager=pager;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
