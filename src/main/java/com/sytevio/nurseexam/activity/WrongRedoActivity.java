/*
 * Lists every question the user has answered wrongly as pages of a ViewPager, and lets a radio
 * button show or hide the notes on those pages. initData reads the done rows from the store, keeps
 * those whose chosen answer differs from the key, and hands that list to an ExercisePracAdapter.
 * It needs initEvents to have found the views first. noteState remembers whether notes are shown,
 * so that onClick can flip it.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytevio.nurseexam.adpter.ExercisePracAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题重做
 */
public class WrongRedoActivity extends BaseActivity implements OnClickListener {

    private ViewPager viewPager;
    private RadioButton noteButton;
    private TextView emptyView;
    ExercisePracAdapter adapter;
    // 答错的题目
    List<DataBaseTestDB> questions = new ArrayList<>();

    private int noteState = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_wrong_redo);
    }

    @Override
    protected void initEvents() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        noteButton = (RadioButton) findViewById(R.id.note_rb);
        emptyView = (TextView) findViewById(R.id.wrong_empty);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        noteButton.setOnClickListener(this);
        // Done questions (doflag 1) whose chosen answer is not the right one.
        List<DataBaseTestDB> doneTests = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "doflag", 1);
        if (doneTests != null) {
            for (int i = 0; i < doneTests.size(); i++) {
                // The answers are compared as exact strings, so a chosen "A" against key "B" is
                // listed, while "B" against "B" is not.
                if (!doneTests.get(i).getManswer().equals(doneTests.get(i).getQanswer())) {
                    questions.add(doneTests.get(i));
                }
            }
        }
        // An empty list still gets an adapter, so the pager simply has no pages behind the
        // message.
        if (questions.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter = new ExercisePracAdapter(this, questions);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // 0 means notes are hidden and 1 means they are shown.
        if (noteState == 0) {
            adapter.showNotes();
            noteState = 1;
        } else {
            adapter.hideNotes();
            // A clicked RadioButton stays checked, so hiding the notes must uncheck it by hand.
            noteButton.setChecked(false);
            noteState = 0;
        }
    }
}
