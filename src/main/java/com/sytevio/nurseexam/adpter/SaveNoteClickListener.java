package com.sytevio.nurseexam.adpter;

import com.sytevio.nurseexam.base.NyBaseViewPagerAdapter;
import android.content.DialogInterface;
import android.widget.EditText;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * Positive-button handler of the note dialog. It saves the typed text as the note of the row whose
 * title_id equals position.
 */
class SaveNoteClickListener implements DialogInterface.OnClickListener {
	private final EditText noteInput;
	private final int position;
	final NyBaseViewPagerAdapter<DataBaseTestDB> adapter;

	SaveNoteClickListener(NyBaseViewPagerAdapter<DataBaseTestDB> adapter, EditText noteInput, int position) {
		this.adapter = adapter;
		this.noteInput = noteInput;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The text is stored in the adapter's label field before the empty check, so an empty
		// entry still overwrites label.
		adapter.label = noteInput.getText().toString();
		if (adapter.label.equals("")) {
			ToastUtils.showShortToast("不能为空");
		} else {
			DataBaseTestDB mynote = new DataBaseTestDB();
			mynote.setMynote(adapter.label);
			// Only the first row for this title_id is read, so at least one such row must exist.
			if (DataDBHelp
					.searchByTAllData(adapter.mContext, DataBaseTestDB.class, "title_id", position)
					.get(0).getIsnoteflag() == 1) {
				// When a note already exists, the flag is cleared and the note blanked before the
				// new text and flag 1 are written.
				DataBaseTestDB dflag = new DataBaseTestDB();
				dflag.setIsnoteflag(0);
				DataDBHelp.updateByTAllData(adapter.mContext, dflag, "title_id", position);

				DataBaseTestDB mnote = new DataBaseTestDB();
				mnote.setMynote("");
				DataDBHelp.updateByTAllData(adapter.mContext, mnote, "title_id", position);

				DataDBHelp.updateByTAllData(adapter.mContext, mynote, "title_id",
						position);
				DataBaseTestDB dflagent = new DataBaseTestDB();
				dflagent.setIsnoteflag(1);
				DataDBHelp.updateByTAllData(adapter.mContext, dflagent, "title_id", position);

			} else {
				DataDBHelp.updateByTAllData(adapter.mContext, mynote, "title_id",
						position);
				DataBaseTestDB dflagentss = new DataBaseTestDB();
				dflagentss.setIsnoteflag(1);
				DataDBHelp.updateByTAllData(adapter.mContext, dflagentss, "title_id", position);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
