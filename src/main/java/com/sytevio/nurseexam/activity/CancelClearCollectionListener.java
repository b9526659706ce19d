/*
 * Dialog button handler whose click does nothing. It keeps a MyCollectionActivity reference but
 * changes no list, view or stored row.
 */
package com.sytevio.nurseexam.activity;

import android.content.DialogInterface;

class CancelClearCollectionListener implements DialogInterface.OnClickListener {

	final MyCollectionActivity activity;

	CancelClearCollectionListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {


	}
}
