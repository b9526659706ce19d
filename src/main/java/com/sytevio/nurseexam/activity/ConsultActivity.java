package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import com.sytevio.nurseexam.base.BaseActivity;

public class ConsultActivity extends BaseActivity {

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
