/*
 * Dialog button handler that does nothing when clicked. It keeps its MyCollectionActivity but
 * changes no list, view or stored row.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class CancelDeleteCollectionListener implements DialogInterface.OnClickListener {

	final MyCollectionActivity activity;

	CancelDeleteCollectionListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {

	}
}
