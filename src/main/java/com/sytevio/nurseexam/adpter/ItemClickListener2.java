package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * On click, opens the note editor for the question with this title_id.
 */
class ItemClickListener2 implements View.OnClickListener {
	private final int titleId;
	final ExeViewPagerAdapter adapter;

	ItemClickListener2(ExeViewPagerAdapter adapter, int titleId) {
		this.adapter = adapter;
		this.titleId = titleId;
	}

	@Override
	public void onClick(View v) {
		adapter.showNoteEditor(titleId);
	}
}
