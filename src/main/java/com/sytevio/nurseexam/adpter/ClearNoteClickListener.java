/*
 * Clears a stored note from a dialog. It looks up the row by title_id and acts only when the row's
 * note flag is 1: it blanks the note, sets the flag to 0 and refreshes the adapter.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

/**
 * Deletes the note of the row whose title_id equals titleId.
 */
class ClearNoteClickListener implements DialogInterface.OnClickListener {
	private final int titleId;

	final ExeViewPagerAdapter adapter;

	ClearNoteClickListener(ExeViewPagerAdapter adapter, int titleId) {
		this.adapter = adapter;
		this.titleId = titleId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The lookup must return at least one row, because an empty result makes get(0) throw.
		if (DataDBHelp
				.searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", titleId)
				.get(0).getIsnoteflag() == 1) {
			DataBaseTestDB blankNote = new DataBaseTestDB();
			blankNote.setMynote("");

			DataDBHelp.updateByTAllData(adapter.context, blankNote, "title_id", titleId);

			blankNote.setIsnoteflag(0);
			DataDBHelp.updateByTAllData(adapter.context, blankNote, "title_id", titleId);

			adapter.notifyDataSetChanged();
		}
	}

}
