/*
 * Forwards check changes on the A option button to the pager: both branches call updateUserAnswer
 * with "A" and the new checked state, so checking and unchecking are reported alike.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

class OptionAListener implements CompoundButton.OnCheckedChangeListener {

    final SimpleViewPagerAdapter pager;

    OptionAListener(SimpleViewPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            pager.updateUserAnswer("A", isChecked);
        } else {
            pager.updateUserAnswer("A", isChecked);

        }

    }
}
