package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import com.sytevio.nurseexam.adpter.ItemSelectListener;
import com.sytevio.nurseexam.base.BaseActivity;

public class SimpleExerciseActivity extends BaseActivity implements ItemSelectListener {

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onPositionSelected(int position) {
    }
}
