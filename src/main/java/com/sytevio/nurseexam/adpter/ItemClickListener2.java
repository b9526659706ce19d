package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * On click, opens the note editor for the question at this position.
 */
class ItemClickListener2 implements View.OnClickListener {
	private final int position;
	final ExeViewPagerAdapter adapter;

	ItemClickListener2(ExeViewPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.showNoteEditor(position);
	}
}
