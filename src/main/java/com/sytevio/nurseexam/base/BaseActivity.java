/*
 * Gives activities a fixed start-up order, plus shared back navigation and pause handling.
 * onCreate runs initLayout, then initEvents, then initData, so a subclass can rely on its views
 * existing before listeners are wired and data is loaded. The action-bar home button closes the
 * activity, and every pause first passes the activity to ExamApi's cancelRequests.
 */
package com.sytevio.nurseexam.base;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;

import java.util.List;

public abstract class BaseActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout comes first because initEvents and initData work on the views it creates.
        initLayout();
        initEvents();
        initData(savedInstanceState);
    }

    protected abstract void initLayout();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvents();

    /**
     * MainpagerSortCallback hands the stored module list to the main screens, which show it.
     */
    public void showIndexData(List<IndexDb> list) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The home (up) arrow simply closes this screen; no parent activity is started.
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached only for the home item; returning true tells the framework the selection was
        // handled here.
        return true;
    }

    @Override
    protected void onPause() {
        // Runs before the superclass pause, with this activity as the argument, so the cancel call
        // sees the activity while it is still active.
        ExamApi.getInstance().cancelRequests(this);
        super.onPause();
    }
}
