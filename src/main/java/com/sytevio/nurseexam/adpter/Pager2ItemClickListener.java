package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * On click, opens the note editor for the question at this position.
 */
class Pager2ItemClickListener implements View.OnClickListener {
	private final int position;
	final ExeViewPagerAdapter2 adapter;

	Pager2ItemClickListener(ExeViewPagerAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.showNoteEditor(position);
	}
}
