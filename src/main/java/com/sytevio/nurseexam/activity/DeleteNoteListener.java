/*
 * Confirm handler that deletes one note. It closes the dialog, drops the entry at the captured
 * position from displayList, and writes isnoteflag 0 with an empty mynote to the row with the
 * item's title_id. It then shows a toast and refreshes the list.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

class DeleteNoteListener implements DialogInterface.OnClickListener {
	final MyNoteActivity activity;
	private final int position;
	private final DataBaseTestDB item;

	DeleteNoteListener(MyNoteActivity activity,
					   int position,
					   DataBaseTestDB item) {
		this.activity = activity;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.displayList.remove(position);

		int title_id = item.getTitle_id();
		DataBaseTestDB update = new DataBaseTestDB();
		update.setIsnoteflag(0);
		update.setMynote("");
		DataDBHelp.updateByTAllData(activity, update, "title_id", title_id);

		Toast.makeText(activity, "删除成功！", Toast.LENGTH_LONG).show();
		// The empty state is shown only when position is 0 and noteList holds exactly one element.
		if (position == 0 && activity.noteList.size() == 1) {
			activity.listView.setVisibility(View.GONE);
			activity.clearView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);

		}
		activity.refreshList();
	}
}
