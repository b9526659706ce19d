/*
 * Dialog button handler with an empty click body. It stores a MyNoteActivity but leaves that
 * activity unchanged.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class CancelDeleteNoteListener implements DialogInterface.OnClickListener {

	final MyNoteActivity activity;

	CancelDeleteNoteListener(MyNoteActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
