/*
 * Runs a section's questions as swipeable pages, one question per page, taken from DataBaseTestDB
 * rows whose mclassify_id matches the intent id. The adapter reports an answered question through
 * onPositionSelected, which moves the pager on. Page changes are passed back to the adapter with
 * selectItem. Two radio buttons toggle answer analysis and notes for the adapter, and each keeps
 * its own on/off state.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.sytevio.nurseexam.adpter.ItemSelectListener;
import com.sytevio.nurseexam.adpter.SimpleViewPagerAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

/**
 * 章节练习：逐页作答，可查看答案解析和笔记
 */
public class SimpleExerciseActivity extends BaseActivity implements ItemSelectListener,
        OnPageChangeListener, OnClickListener {

    /** 章节id（试题的 mclassify_id） */
    public static final String EXTRA_ID = "id";

    ViewPager viewPager;
    private RadioButton lookAnswerButton;
    private RadioButton noteButton;
    SimpleViewPagerAdapter adapter;

    /**
     * 0 means hidden and 1 means shown, flipped on every click of the matching button.
     */
    private int analysisState = 0;
    private int noteState = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_simple_exercise);
    }

    @Override
    protected void initEvents() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        lookAnswerButton = (RadioButton) findViewById(R.id.Lookanswer);
        noteButton = (RadioButton) findViewById(R.id.note_rb);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        lookAnswerButton.setOnClickListener(this);
        noteButton.setOnClickListener(this);
        adapter = new SimpleViewPagerAdapter(this, this);
        // The adapter gets this activity both as context and as the ItemSelectListener that
        // receives answered positions.
        adapter.addAll(DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "mclassify_id", getIntent().getStringExtra(EXTRA_ID)));
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // The first page is not reported by the pager, so it is selected here.
        adapter.selectItem(0);
    }

    /**
     * On the last page, position + 1 is past the end; ViewPager clamps it to the last index, so
     * the pager stays where it is.
     */
    @Override
    public void onPositionSelected(int position) {
        // 答完一题进入下一题
        viewPager.setCurrentItem(position + 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Lookanswer:
                // The state field, not the button's checked state, decides whether to show or
                // hide.
                if (analysisState == 0) {
                    adapter.showAnalysis();
                    analysisState = 1;
                } else {
                    adapter.hideAnalysis();
                    // A RadioButton cannot be unchecked by clicking it, so hiding clears the check
                    // in code to keep the button in step with analysisState.
                    lookAnswerButton.setChecked(false);
                    analysisState = 0;
                }
                break;
            case R.id.note_rb:
                if (noteState == 0) {
                    adapter.showNotes();
                    noteState = 1;
                } else {
                    adapter.hideNotes();
                    noteButton.setChecked(false);
                    noteState = 0;
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The adapter is told which page is current on every swipe, as it was for page 0 in
        // initData.
        adapter.selectItem(position);
    }
}
