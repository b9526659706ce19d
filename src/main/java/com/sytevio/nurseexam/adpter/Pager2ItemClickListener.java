package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * On click, opens the note editor for the question with this title_id.
 */
class Pager2ItemClickListener implements View.OnClickListener {
	private final int titleId;
	final ExeViewPagerAdapter2 adapter;

	Pager2ItemClickListener(ExeViewPagerAdapter2 adapter, int titleId) {
		this.adapter = adapter;
		this.titleId = titleId;
	}

	@Override
	public void onClick(View v) {
		adapter.showNoteEditor(titleId);
	}
}
