/*
 * Negative-button handler for the note dialogs of ExercisePracAdapter; its click does nothing, and
 * the dialog closes on its own.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ExercisePracAdapter owner;

	CancelClickListener(ExercisePracAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
