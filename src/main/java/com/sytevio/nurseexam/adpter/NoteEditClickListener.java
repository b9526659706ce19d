package com.sytevio.nurseexam.adpter;

import android.view.View;

/**
 * On click, opens the note editor for the question with this title_id.
 */
class NoteEditClickListener implements View.OnClickListener {
	private final int position;
	final ExercisePracAdapter owner;

	NoteEditClickListener(ExercisePracAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.showNoteDialog(position);
	}
}
