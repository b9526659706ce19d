/*
 * Base for fragments that must live in an ActionBarActivity, splitting view setup into a find step
 * and an init step and forwarding title changes to the host. onAttach rejects any other host and
 * keeps a TitleCallback only when the host implements it. onFindViews runs from onViewCreated,
 * before onInitViews runs from onViewStateRestored, so view lookups are done before saved state is
 * applied.
 */
package com.sytevio.nurseexam.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

public abstract class BaseFragment extends Fragment {

    private ActionBarActivity mActivity;
    private TitleCallback mCallActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, so the cast below and getSupportActionBar in getActionBar never
        // meet a host of another type.
        if (!(activity instanceof ActionBarActivity)) {
            throw new IllegalArgumentException("该Fragment的父Activity必须为ActionBarActivity类型");
        }
        // Optional: a host without TitleCallback is accepted, and the setTitle methods then do
        // nothing.
        if (activity instanceof TitleCallback) {
            mCallActivity = (TitleCallback) activity;
        }
        mActivity = (ActionBarActivity) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFindViews(view);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onInitViews(savedInstanceState);
    }

    protected abstract void onInitViews(Bundle savedInstanceState);

    protected abstract void onFindViews(View rootView);

    /**
     * Returns false without changing anything when the host has no TitleCallback; otherwise it
     * returns whatever the host reports.
     */
    protected boolean setTitle(String title) {
        if (mCallActivity != null) {
            return mCallActivity.setActionBarTitle(title);
        }
        return false;
    }

    protected boolean setTitle(int resId) {
        if (mCallActivity != null) {
            return mCallActivity.setActionBarTitle(resId);
        }
        return false;
    }

    /**
     * Returns null before onAttach has run, so callers in early lifecycle methods must check the
     * result.
     */
    protected ActionBar getActionBar() {
        if (mActivity != null) {
            return mActivity.getSupportActionBar();
        }
        return null;
    }

}
