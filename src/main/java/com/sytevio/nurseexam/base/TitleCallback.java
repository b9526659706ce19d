/*
 * Host-side hooks a fragment uses to set the action bar title from text or from a resource id.
 */
package com.sytevio.nurseexam.base;

public interface TitleCallback {
    boolean setActionBarTitle(String title);

    boolean setActionBarTitle(int resId);
}
