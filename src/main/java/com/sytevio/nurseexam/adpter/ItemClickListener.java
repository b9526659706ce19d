package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * @filename ItemClickListener.java
 */
 class ItemClickListener implements View.OnClickListener {
    /**
     * Opens the note dialog for the title_id fixed when this listener was built, not the page
     * shown at click time.
     */
    final SimpleViewPagerAdapter pager;
    private final int titleId;
     ItemClickListener(SimpleViewPagerAdapter pager, int titleId){
        this.pager=pager;
        this.titleId=titleId;
    }
    @Override
    public void onClick(View v) {
        pager.showNoteDialog(titleId);
    }
}
