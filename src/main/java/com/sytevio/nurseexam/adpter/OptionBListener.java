/*
 * Forwards check changes on the B option button to the pager: both branches call updateUserAnswer
 * with "B" and the new checked state, so checking and unchecking are reported the same way.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

/**
 * @filename OptionBListener.java
 */

class OptionBListener implements CompoundButton.OnCheckedChangeListener {

    final SimpleViewPagerAdapter pager;

    OptionBListener(SimpleViewPagerAdapter pager){
        this.pager=pager;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            pager.updateUserAnswer("B", isChecked);
        } else {
            pager.updateUserAnswer("B", isChecked);

        }

    }
}
