/*
 * Passes every check change of the D option to the adapter's updateAnswer, with the letter "D" and
 * the new checked state, for both checking and unchecking.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

class ChoiceDCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ExeViewPagerAdapter adapter;

	ChoiceDCheckListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.updateAnswer("D", isChecked);
		} else {
			adapter.updateAnswer("D", isChecked);
		}
	}
}
