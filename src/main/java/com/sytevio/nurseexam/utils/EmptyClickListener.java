/*
 * Dialog button listener whose onClick does nothing, leaving the dialog's default dismissal.
 */
package com.sytevio.nurseexam.utils;

import android.content.DialogInterface;

/** 
 * 空的事件监听器,用来占位
 *
 */
class EmptyClickListener implements DialogInterface.OnClickListener{

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
