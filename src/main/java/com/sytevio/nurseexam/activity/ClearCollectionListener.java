/*
 * Confirm handler that empties the collection through MyCollectionActivity.clearAll, then hides
 * the list and clear control and shows the empty view.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;
import android.view.View;

class ClearCollectionListener implements DialogInterface.OnClickListener {

	final MyCollectionActivity activity;

	ClearCollectionListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if(activity.collectionList!=null){
			activity.clearAll();
		}

		// The views switch to the empty state even when collectionList was null and nothing was
		// cleared.
		activity.listView.setVisibility(View.GONE);
		activity.clearView.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);
	}
}
