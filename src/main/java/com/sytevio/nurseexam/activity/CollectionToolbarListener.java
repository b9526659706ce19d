/*
 * Click handler that forwards every click on its view to MyCollectionActivity.handleToolbarClick,
 * whichever view was clicked.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

class CollectionToolbarListener implements View.OnClickListener {

	final MyCollectionActivity activity;

	CollectionToolbarListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleToolbarClick();
	}
}
