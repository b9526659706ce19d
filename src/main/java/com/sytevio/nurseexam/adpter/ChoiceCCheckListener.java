/*
 * Passes every check change of the C option to the adapter's updateAnswer, with the letter "C" and
 * the new checked state, for both checking and unchecking.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

class ChoiceCCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ExeViewPagerAdapter adapter;

	ChoiceCCheckListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.updateAnswer("C", isChecked);
		} else {
			adapter.updateAnswer("C", isChecked);
		}
	}
}
