/*
 * Reacts to a RadioGroup change only by showing a short toast keyed by the checked button's id.
 * The adapter is held but never read.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.RadioGroup;

import com.sytevio.nurseexam.utils.ToastUtils;

class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ExeViewPagerAdapter adapter;

	OptionCheckedListener(ExeViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
        ToastUtils.showShortToastById(checkedId);
	}
}
