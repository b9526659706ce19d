/*
 * Dialog button handler with an empty click body. It holds a MyNoteActivity but leaves its notes
 * and views untouched.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class CancelClearNotesListener implements DialogInterface.OnClickListener {

	final MyNoteActivity activity;

	CancelClearNotesListener(MyNoteActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
