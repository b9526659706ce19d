/*
 * Dialog with a caller-chosen theme that shows the pay item layout when created, and keeps the
 * constructing context in a field.
 */
package com.sytevio.nurseexam.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sytevio.nyclen.R;

public class PayDialog extends Dialog {
 
	Context context;
	public PayDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_dialog_pay);
	}
}
