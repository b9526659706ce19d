/*
 * Passes every check change of the A option to the adapter's updateAnswer, with the letter "A" and
 * the new checked state, for both checking and unchecking.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

class ChoiceACheckListener implements CompoundButton.OnCheckedChangeListener {

	final ExeViewPagerAdapter adapter;

	ChoiceACheckListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.updateAnswer("A", isChecked);
		} else {
			adapter.updateAnswer("A", isChecked);
		}
	}
}
