/*
 * Click handler that finishes the given MyCollectionActivity, closing that screen, whenever its
 * view is clicked.
 */
package com.sytevio.nurseexam.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final MyCollectionActivity activity;

	BackClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
