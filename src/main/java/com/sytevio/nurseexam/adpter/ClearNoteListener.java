/*
 * Positive-button handler of the delete-note confirmation. It reads the row for its question, and
 * when the note flag is 1 it writes an empty note, then a zero flag, and refreshes the adapter's
 * pages.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

/**
 * Clears the note of the row with this title_id.
 */
class ClearNoteListener implements DialogInterface.OnClickListener{
	final ExercisePracAdapter owner;
	private final int titleId;

	ClearNoteListener(ExercisePracAdapter owner, int titleId) {
		this.owner = owner;
		this.titleId = titleId;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// get(0) needs at least one row with this title_id; with none it throws. With a flag other
		// than 1 nothing is written.
		if(DataDBHelp.searchByTAllData(owner.context, DataBaseTestDB.class, "title_id", titleId).get(0).getIsnoteflag() == 1 ){
			DataBaseTestDB myNote = new DataBaseTestDB();
			myNote.setMynote("");
			DataDBHelp.updateByTAllData(owner.context, myNote, "title_id", titleId);
			// The same object is reused, so the second update carries the flag change after the
			// note was blanked by the first.
			myNote.setIsnoteflag(0);
			DataDBHelp.updateByTAllData(owner.context, myNote, "title_id", titleId);
			// Goes through the adapter's overridden refresh, so every held page is rebuilt and the
			// old note text disappears.
			owner.notifyDataSetChanged();
		}
	}
}
