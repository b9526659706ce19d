/*
 * Toggles MainActivity3's sliding menu on each click: it closes the menu if it is open and
 * otherwise opens it.
 */
package com.sytevio.nyclen;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MainActivity3 activity;

    ToggleClickListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The menu state is read again on every click, so the toggle works whichever way the menu
        // was last opened or closed.
        if (activity.slidingLayout.isOpen())
            activity.slidingLayout.closeMenu();
        else
            activity.slidingLayout.openMenu();
    }
}
