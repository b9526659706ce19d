/*
 * Shows an answer card for the current question set in a grid, and a tap reopens ExerciseActivity
 * at that question and closes the card. The set is chosen as ExerciseActivity chooses it: by
 * exercise id when one is passed, otherwise by paper id narrowed to one section number. The three
 * intent values are kept in fields so onItemClick can hand them straight back.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sytevio.nurseexam.adpter.TestCardAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡：每题对、错或未做，点击回到该题
 */
public class AnswerSheets extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_EXERCISE_ID = "exercise_id";
    public static final String EXTRA_TEST_ID = "test_id";
    public static final String EXTRA_TEST_TEXT = "test_text";

    GridView gridView;
    String exerciseId;
    int testId;
    int testText;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_answer_sheets);
    }

    @Override
    protected void initEvents() {
        gridView = (GridView) findViewById(R.id.card_grid);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null exercise id selects paper mode; testId and testText fall back to 0 when the
        // caller did not pass them.
        exerciseId = getIntent().getStringExtra(EXTRA_EXERCISE_ID);
        testId = getIntent().getIntExtra(EXTRA_TEST_ID, 0);
        testText = getIntent().getIntExtra(EXTRA_TEST_TEXT, 0);
        // 与 ExerciseActivity 相同的取题方式
        List<DataBaseTestDB> questions = new ArrayList<>();
        if (exerciseId == null) {
            List<DataBaseTestDB> sourceTests = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "t_id", testId);
            for (int i = 0; i < sourceTests.size(); i++) {
                // Keeps only questions whose section number equals testText; for example, testText
                // 2 keeps the rows of paper testId whose testtext is 2. intValue() means a row
                // with a null testtext throws here.
                if (sourceTests.get(i).getTesttext().intValue() == testText) {
                    questions.add(sourceTests.get(i));
                }
            }
        } else {
            questions = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "mclassify_id", exerciseId);
        }
        TestCardAdapter adapter = new TestCardAdapter(this, questions);
        adapter.addAll(questions);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ExerciseActivity.class);
        intent.putExtra(ExerciseActivity.EXTRA_EXERCISE_ID, exerciseId);
        intent.putExtra(ExerciseActivity.EXTRA_INDEX, testId);
        intent.putExtra(ExerciseActivity.EXTRA_TEST_INDEX, testText);
        intent.putExtra(ExerciseActivity.EXTRA_FLAG, 1);
        // position is a grid index over the same questions in the same order, so ExerciseActivity
        // can open that one; finish() drops the card from the back stack.
        intent.putExtra(ExerciseActivity.EXTRA_POSITION, position);
        startActivity(intent);
        finish();
    }
}
