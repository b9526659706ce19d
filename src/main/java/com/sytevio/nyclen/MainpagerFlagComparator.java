package com.sytevio.nyclen;

import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.models.Mainpager;

import java.util.Comparator;

/**
 * Orders Mainpager items by ascending flag. Elements of any other type throw ClassCastException.
 */
class MainpagerFlagComparator implements Comparator<Object> {

    final BaseActivity activity;

    MainpagerFlagComparator(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Mainpager m1 = (Mainpager) o1;
        Mainpager m2 = (Mainpager) o2;
        // Returns -1, 0 or 1 instead of a difference, so large flag values cannot overflow.
        if (m1.getmFlag() > m2.getmFlag()) {
            return 1;
        } else if (m1.getmFlag() == m2.getmFlag()) {
            return 0;
        } else {
            return -1;
        }
    }

}
