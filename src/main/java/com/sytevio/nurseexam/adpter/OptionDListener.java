/*
 * Forwards check changes on the D option button to the pager: both branches call updateUserAnswer
 * with "D" and the new checked state, so either change is reported.
 */
package com.sytevio.nurseexam.adpter;

import android.widget.CompoundButton;

class OptionDListener implements CompoundButton.OnCheckedChangeListener {

    final SimpleViewPagerAdapter pager;

    OptionDListener(SimpleViewPagerAdapter pager){
        this.pager=pager;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            pager.updateUserAnswer("D", isChecked);
        } else {
            pager.updateUserAnswer("D", isChecked);

        }

    }
}
