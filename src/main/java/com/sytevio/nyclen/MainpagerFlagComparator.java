/*
 * Orders Mainpager items by their flag value, smallest first, for sorting the main-page modules.
 */
package com.sytevio.nyclen;

import com.sytevio.nurseexam.sdk.models.Mainpager;

import java.util.Comparator;

/**
 * Orders Mainpager items by ascending flag.
 */
class MainpagerFlagComparator implements Comparator<Mainpager> {

    @Override
    public int compare(Mainpager m1, Mainpager m2) {
        // Flags of 3 and 1 return 1, so the item with flag 1 comes first; equal flags return 0,
        // and the stable Collections.sort then keeps their received order.
        if (m1.getmFlag() > m2.getmFlag()) {
            return 1;
        } else if (m1.getmFlag() == m2.getmFlag()) {
            return 0;
        } else {
            return -1;
        }
    }

}
