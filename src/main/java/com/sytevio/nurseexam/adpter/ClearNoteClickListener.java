package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

/**
 * Deletes the note of the row whose title_id equals position.
 */
class ClearNoteClickListener implements DialogInterface.OnClickListener {
	private final int position;

	final ExeViewPagerAdapter adapter;

	ClearNoteClickListener(ExeViewPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Acts only when the note flag is 1. Otherwise nothing is written and the list is not
		// refreshed.
		if (DataDBHelp
				.searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", position)
				.get(0).getIsnoteflag() == 1) {
			DataBaseTestDB mnote = new DataBaseTestDB();
			mnote.setMynote("");

			DataDBHelp.updateByTAllData(adapter.context, mnote, "title_id", position);

			// The note is blanked before the flag is set to 0.
			mnote.setIsnoteflag(0);
			DataDBHelp.updateByTAllData(adapter.context, mnote, "title_id", position);

			adapter.notifyDataSetChanged();
		}
	}

}
