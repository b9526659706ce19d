/*
 * Forwards check changes on the C option button to the pager: both branches call updateUserAnswer
 * with "C" and the new checked state, so checking and unchecking are reported the same way.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

/**
 * @filename OptionCListener.java
 */

class OptionCListener implements CompoundButton.OnCheckedChangeListener {

    final SimpleViewPagerAdapter pager;

    OptionCListener(SimpleViewPagerAdapter pager){
        this.pager=pager;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            pager.updateUserAnswer("C", isChecked);
        } else {
            pager.updateUserAnswer("C", isChecked);

        }

    }
}
