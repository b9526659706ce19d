/*
 * Lets the user browse one classification's questions page by page, with previous and next
 * buttons, a favourite toggle and a note toggle, and no clock or scoring. onCreate reads the
 * classification id, initData loads the questions by mclassify_id into an ExeViewPagerAdapter, and
 * onPageSelected keeps currentPosition and the adapter's selected question in step with the shown
 * page. initData relies on the views that initEvents looks up.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.sytevio.nurseexam.adpter.ExeActionCallback;
import com.sytevio.nurseexam.adpter.ExeViewPagerAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.R;

import java.util.List;

/**
 * 按分类浏览题目的界面
 */
public class ExerciseActivity2 extends BaseActivity implements
        OnPageChangeListener, OnClickListener, ExeActionCallback {

    private ViewPager viewPager;
    ExeViewPagerAdapter adapter;
    private RadioButton setButton;
    private RadioButton frontButton;
    private RadioButton nextButton;
    private RadioButton favorButton;
    private RadioButton noteButton;

    public static String EXTRA_CLASSIFY_ID = "e";
    /**
     * Taken from EXTRA_CLASSIFY_ID and passed as is to the mclassify_id query.
     */
    public String classifyId;

    Intent intent = new Intent();

    //原数据
    List<DataBaseTestDB> questions;

    private int currentPosition;

    /**
     * Tap count of the note button; its parity chooses between show and hide.
     */
    int counter = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.exercise_pageractivity);
    }


    /**
     * Flips isfavoriteflag of the question with this title_id, 1 to 0 and anything else to 1,
     * writing a fresh DataBaseTestDB with only the flag set. A stored row must exist, since get(0)
     * is read.
     */
    public void toggleFavorite(int titleId) {
        List<DataBaseTestDB> rows = DataDBHelp
                .searchByTAllData(ExerciseActivity2.this,
                        DataBaseTestDB.class, "title_id", titleId);
        if (rows.get(0).getIsfavoriteflag().equals(1)) {
            DataBaseTestDB dataBaseTestDB = new DataBaseTestDB();
            dataBaseTestDB.setIsfavoriteflag(0);
            DataDBHelp.updateByTAllData(this, dataBaseTestDB, "title_id", titleId);
        } else {
            DataBaseTestDB dataBaseTestDB = new DataBaseTestDB();
            dataBaseTestDB.setIsfavoriteflag(1);
            DataDBHelp.updateByTAllData(this, dataBaseTestDB, "title_id", titleId);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        frontButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favorButton.setOnClickListener(this);
        noteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Odd taps show the note bar of the pages, even taps hide it again.
                if (counter++ % 2 == 0) {
                    adapter.showNotes();
                } else {
                    adapter.hideNotes();
                    noteButton.setChecked(false);
                }
            }
        });
        // Loads every question whose mclassify_id equals classifyId.
        questions = DataDBHelp.searchByTAllData(ExerciseActivity2.this,
                DataBaseTestDB.class, "mclassify_id", classifyId);
        adapter = new ExeViewPagerAdapter(this, this);
        adapter.addItems(questions);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // The pager does not report its first page, so the answer listeners' question is set here.
        adapter.selectPosition(0);
    }

    @Override
    public void onPositionChanged(int position) {
        viewPager.setCurrentItem(position + 1);
    }

    @Override
    public void onViewsCreated(View singleChoiceGroup, View multiChoiceGroup, View judgeGroup) {
    }

    @Override
    protected void initEvents() {
        frontButton = (RadioButton) findViewById(R.id.front_rb);
        nextButton = (RadioButton) findViewById(R.id.next_rb);
        favorButton = (RadioButton) findViewById(R.id.favor_rb);
        noteButton = (RadioButton) findViewById(R.id.note_rb);
        setButton = (RadioButton) findViewById(R.id.set_rb);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.front_rb:
                // The toast only warns; setCurrentItem(-1) is clamped by ViewPager, so the pager
                // stays on the first page.
                if (viewPager.getCurrentItem() == 0) {
                    ToastUtils.showShortToast("第一题");
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.favor_rb:
                // Acts on the page recorded in onPageSelected, whose title id comes from
                // adapter.selectPosition.
                toggleFavorite(adapter.selectPosition(currentPosition));
                break;
            case R.id.next_rb:
                // At the last page the toast warns and ViewPager clamps the index past the end, so
                // the page does not change.
                if (viewPager.getCurrentItem() + 1 == adapter.getCount()) {
                    ToastUtils.showShortToast("最后一题");
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so classifyId is set before BaseActivity's creation runs.
        classifyId = getIntent().getStringExtra(EXTRA_CLASSIFY_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The recorded position is what the favourite button acts on, and the selected one is the
        // question the answer listeners write to.
        this.currentPosition = position;
        adapter.selectPosition(position);

        adapter.notifyDataSetChanged();

    }
}
