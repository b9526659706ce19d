package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import com.sytevio.nurseexam.base.BaseActivity;

public class AnswerSheets extends BaseActivity {
    public static final String EXTRA_EXERCISE_ID = "exercise_id";
    public static final String EXTRA_TEST_ID = "test_id";
    public static final String EXTRA_TEST_TEXT = "test_text";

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
