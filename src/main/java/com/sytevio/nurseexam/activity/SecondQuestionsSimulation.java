package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import com.sytevio.nurseexam.base.BaseActivity;

public class SecondQuestionsSimulation extends BaseActivity {
    public static final String EXTRA_KEY = "key";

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
