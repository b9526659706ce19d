/*
 * Confirm handler that removes one entry from the collection. It drops the entry at the captured
 * position from displayList, clears isfavoriteflag on the stored row with the item's title_id,
 * shows a toast and refreshes the activity's list.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

class DeleteCollectionItemListener implements DialogInterface.OnClickListener {

	final MyCollectionActivity activity;
	private final int position;
	private final DataBaseTestDB item;

	DeleteCollectionItemListener(MyCollectionActivity activity, int position,
								 DataBaseTestDB item) {
		this.activity = activity;
		this.position = position;
		this.item = item;
	}

	public void onClick(DialogInterface dialog, int which) {

		activity.displayList.remove(position);
		int title_id = item.getTitle_id();
		// Only isfavoriteflag is set on this update object; rows are matched on title_id.
		DataBaseTestDB update = new DataBaseTestDB();
		update.setIsfavoriteflag(0);
		DataDBHelp.updateByTAllData(activity, update, "title_id", title_id);

		Toast.makeText(activity, "删除成功！", Toast.LENGTH_LONG).show();
		// The empty state is shown only when position is 0 and collectionList holds exactly one
		// element.
		if (position == 0 && activity.collectionList.size() == 1) {
			activity.listView.setVisibility(View.GONE);
			activity.clearView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);

		}
		activity.refreshList();
	}
}
