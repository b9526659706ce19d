/*
 * Saves the note typed into the dialog for one question and asks the adapter to redraw its pages.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * Positive-button handler of the note dialog. It saves the typed text as the note of the row whose
 * title_id equals titleId.
 */
class NoteSaveListener implements DialogInterface.OnClickListener {
	private final EditText noteInput;
	private final int titleId;
	final ExercisePracAdapter owner;

	NoteSaveListener(ExercisePracAdapter owner, EditText noteInput, int titleId) {
		this.owner = owner;
		this.noteInput = noteInput;
		this.titleId = titleId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is kept on the adapter, so the last typed text outlives the dialog.
		owner.pendingText = noteInput.getText().toString();
		// Empty text only shows a toast and leaves the stored note as it was; text made only of
		// spaces is still saved.
		if (owner.pendingText.equals("")) {
			ToastUtils.showShortToast("不能为空");
		} else {
			// The update carries just the note text and flag 1, matched by title_id.
			DataBaseTestDB note = new DataBaseTestDB();
			note.setMynote(owner.pendingText);
			note.setIsnoteflag(1);
			DataDBHelp.updateByTAllData(owner.context, note, "title_id", titleId);
			owner.notifyDataSetChanged();
		}
	}
}
