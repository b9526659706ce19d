/*
 * Reads the dialog's EditText into the adapter's shared pendingText and rejects an empty string
 * with a toast. Otherwise it writes the note for the row found by title_id, sets that row's note
 * flag to 1 through DataDBHelp, and refreshes the adapter. A row that already holds a note (flag
 * 1) is reset first.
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
class EditNoteClickListener implements DialogInterface.OnClickListener {
	private final EditText noteInput;
	private final int titleId;
	final ExeViewPagerAdapter adapter;

	EditNoteClickListener(ExeViewPagerAdapter adapter, EditText noteInput, int titleId) {
		this.adapter = adapter;
		this.noteInput = noteInput;
		this.titleId = titleId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.pendingText = noteInput.getText().toString();
		// Only the exact empty string is rejected. A note made only of spaces passes and is saved.
		if (adapter.pendingText.equals("")) {
			ToastUtils.showShortToast("不能为空");
		} else {
			DataBaseTestDB note = new DataBaseTestDB();
			note.setMynote(adapter.pendingText);
			// When the row already holds a note, the flag is set to 0 and the note blanked before
			// the new text and flag 1 are written. Both branches end with the typed note and flag
			// 1.
			if (DataDBHelp
					.searchByTAllData(adapter.context, DataBaseTestDB.class, "title_id", titleId)
					.get(0).getIsnoteflag() == 1) {
				DataBaseTestDB clearFlag = new DataBaseTestDB();
				clearFlag.setIsnoteflag(0);
				DataDBHelp.updateByTAllData(adapter.context, clearFlag, "title_id", titleId);

				DataBaseTestDB blankNote = new DataBaseTestDB();
				blankNote.setMynote("");
				DataDBHelp.updateByTAllData(adapter.context, blankNote, "title_id", titleId);

				DataDBHelp.updateByTAllData(adapter.context, note, "title_id",
						titleId);
				DataBaseTestDB setFlag = new DataBaseTestDB();
				setFlag.setIsnoteflag(1);
				DataDBHelp.updateByTAllData(adapter.context, setFlag, "title_id", titleId);

			} else {
				DataDBHelp.updateByTAllData(adapter.context, note, "title_id",
						titleId);
				DataBaseTestDB setFlag = new DataBaseTestDB();
				setFlag.setIsnoteflag(1);
				DataDBHelp.updateByTAllData(adapter.context, setFlag, "title_id", titleId);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
