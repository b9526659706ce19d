package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * Positive-button handler of the note dialog. It saves the typed text as the note of the row whose
 * title_id equals position.
 */
class NoteSaveListener implements DialogInterface.OnClickListener {
	private final EditText noteInput;
	private final int position;
	final ExercisePracAdapter owner;

	NoteSaveListener(ExercisePracAdapter owner, EditText noteInput, int position) {
		this.owner = owner;
		this.noteInput = noteInput;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.label = noteInput.getText().toString();
		if (owner.label.equals("")) {
			ToastUtils.showShortToast("不能为空");
		} else {
			DataBaseTestDB mynote = new DataBaseTestDB();
			mynote.setMynote(owner.label);
			mynote.setIsnoteflag(1);
			DataDBHelp.updateByTAllData(owner.context, mynote, "title_id", position);
			owner.notifyDataSetChanged();
		}
	}
}
