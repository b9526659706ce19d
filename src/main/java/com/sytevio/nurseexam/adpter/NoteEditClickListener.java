/*
 * Passes a click on the edit control to the adapter's note dialog for the question whose title_id
 * it holds.
 */
package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * On click, opens the note editor for the question with this title_id.
 */
class NoteEditClickListener implements View.OnClickListener {
	private final int titleId;
	final ExercisePracAdapter owner;

	NoteEditClickListener(ExercisePracAdapter owner, int titleId) {
		this.owner = owner;
		this.titleId = titleId;
	}

	@Override
	public void onClick(View v) {
		owner.showNoteDialog(titleId);
	}
}
