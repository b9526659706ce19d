package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

/**
 * position holds a title_id, not a page index.
 */
class ClearNoteListener implements DialogInterface.OnClickListener{
	final ExercisePracAdapter owner;
	private final int position;

	ClearNoteListener(ExercisePracAdapter owner, int titleId) {
		this.owner = owner;
		this.position = titleId;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Acts only when a note exists. The text is cleared first, then the flag is set to 0 on
		// the same object. The refresh then rebuilds pages so that none shows the old note.
		if(((DataBaseTestDB) DataDBHelp.searchByTAllData(owner.context, DataBaseTestDB.class, "title_id", position).get(0)).getIsnoteflag() == 1 ){
			DataBaseTestDB myNote = new DataBaseTestDB();
			myNote.setMynote("");
			DataDBHelp.updateByTAllData(owner.context, myNote, "title_id", position);
			myNote.setIsnoteflag(0);
			DataDBHelp.updateByTAllData(owner.context, myNote, "title_id", position);
			owner.notifyDataSetChanged();
		}
	}
}
