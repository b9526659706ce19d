/*
 * Dialog button handler with an empty onClick, so a click adds no action of its own. The stored
 * adapter is never read.
 */
package com.sytevio.nurseexam.adpter;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

	final ExeViewPagerAdapter adapter;

	CloseDialogListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
