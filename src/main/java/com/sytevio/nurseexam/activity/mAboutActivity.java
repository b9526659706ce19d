/*
 * Shows the app's version name, read from the package manager, on the about screen.
 */
package com.sytevio.nurseexam.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nyclen.R;

/**
 * 关于：应用名称与版本
 */
public class mAboutActivity extends BaseActivity {
    private TextView versionView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initEvents() {
        versionView = (TextView) findViewById(R.id.about_version);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The lookup always uses the app's own package name. If it throws, the trace is printed
        // and the text keeps whatever the layout gave it.
        try {
            versionView.setText("版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
