package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * @filename ItemClickListener.java
 */
 class ItemClickListener implements View.OnClickListener {
    /**
     * Opens the note dialog for the position fixed when this listener was built, not the page
     * shown at click time.
     */
    final SimpleViewPagerAdapter pager;
    private final int position;
     ItemClickListener(SimpleViewPagerAdapter pager, int position){
        this.pager=pager;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        pager.showNoteDialog(position);
    }
}
