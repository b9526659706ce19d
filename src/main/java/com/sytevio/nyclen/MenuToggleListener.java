/*
 * Toggles MainActivity2's sliding menu on each tap of the menu button, opening it when it is
 * closed and closing it when it is open, and sets the same background drawable in both cases.
 */
package com.sytevio.nyclen;

import android.view.View;

class MenuToggleListener implements View.OnClickListener{
    final MainActivity2 activity;

    MenuToggleListener(MainActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
            if (activity.slidingLayout.isOpen()) {
                activity.slidingLayout.closeMenu();
                activity.menuButton.setBackgroundResource(R.drawable.ic_persion1);
            } else {
                activity.slidingLayout.openMenu();
                activity.menuButton.setBackgroundResource(R.drawable.ic_persion1);
            }

    }
}
