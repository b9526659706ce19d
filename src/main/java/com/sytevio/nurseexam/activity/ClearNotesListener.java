/*
 * Confirm handler that empties the notes through MyNoteActivity.clearAll, then hides the list and
 * clear control and shows the empty view.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;

class ClearNotesListener implements DialogInterface.OnClickListener {

	final MyNoteActivity activity;

	ClearNotesListener(MyNoteActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {

		if (activity.noteList != null) {
			activity.clearAll();
		}
		// The empty state is shown even when noteList was null and clearAll was skipped.
		activity.listView.setVisibility(View.GONE);
		activity.clearView.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);

	}
}
