package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import com.sytevio.nurseexam.base.BaseActivity;

public class SecondQuestionsBank2 extends BaseActivity {
    public static final String EXTRA_PARAM = "para";
    public static final String EXTRA_ID = EXTRA_PARAM;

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
