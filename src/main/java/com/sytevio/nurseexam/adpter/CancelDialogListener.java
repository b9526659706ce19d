package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

/**
 * @filename CancelDialogListener.java
 */
 class CancelDialogListener implements
DialogInterface.OnClickListener{
    /**
     * Gives a dialog button a listener that does no work of its own.
     */
    final SimpleViewPagerAdapter pager;
    CancelDialogListener(SimpleViewPagerAdapter pager){
        this.pager=pager;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
