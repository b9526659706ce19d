/*
 * Passes every check change of the B option to the adapter's updateAnswer, with the letter "B" and
 * the new checked state, for both checking and unchecking.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

class ChoiceBCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ExeViewPagerAdapter adapter;

	ChoiceBCheckListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.updateAnswer("B", isChecked);
		} else {
			adapter.updateAnswer("B", isChecked);
		}
	}
}
