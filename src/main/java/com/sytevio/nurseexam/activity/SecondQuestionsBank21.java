/*
 * Lists past exam papers from the local SecExamDB table under a title passed by the caller. A tap
 * on a paper whose state is 0 runs downloadPaper, which fetches and stores its questions, adds a
 * score row, runs a mark-downloaded callback and opens the exam. Any other state opens
 * ExerciseActivity in paper mode at once. SecondQuestionsSimulation reuses downloadPaper and
 * openExam with its own table.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevio.nurseexam.adpter.SecExamAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.TestQuestionsResponse;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.R;

/**
 * 历年真题试卷列表
 */
public class SecondQuestionsBank21 extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_KEY = "key";

    TextView titleView;
    ListView listView;
    SecExamAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_second_bank21);
    }

    @Override
    protected void initEvents() {
        titleView = (TextView) findViewById(R.id.paper_title);
        listView = (ListView) findViewById(R.id.paper_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title comes straight from the intent; a missing key leaves the view with no text.
        titleView.setText(getIntent().getStringExtra(EXTRA_KEY));
        adapter = new SecExamAdapter(this);
        adapter.addAll(DataDBHelp.readAllData(this, SecExamDB.class));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SecExamDB paper = (SecExamDB) adapter.getItem(position);
        // Only state 0 triggers a download; any other value opens the paper directly.
        if (adapter.getStateAt(position) == 0) {
            // The marking step is passed as a Runnable so downloadPaper works for any paper table;
            // here it sets state 1 and writes the whole paper row back by t_id.
            downloadPaper(paper.getT_id(), paper.getT_tit_1(), paper.getT_tit_2(), paper.getT_sco(), new Runnable() {
                @Override
                public void run() {
                    paper.setState(1);
                    DataDBHelp.updateByTAllData(SecondQuestionsBank21.this, paper, "t_id", paper.getT_id());
                }
            });
        } else {
            openExam(paper.getT_id());
        }
    }

    /**
     * 未下载的试卷：下载试题，建立成绩行，由 markDownloaded 标记为已下载，然后打开考试；失败时提示服务器消息。
     * 试题已存过的试卷（列表刷新后 state 又为 0）只标记并打开，不再重复存储
     */
    void downloadPaper(final int testId, final String title, final String title2, final Float totalScore,
                       final Runnable markDownloaded) {
        // A non-null search means questions for this paper are already stored, so no request is
        // made and no second score row is added. This relies on the search returning null when
        // nothing matches.
        if (DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "t_id", testId) != null) {
            markDownloaded.run();
            openExam(testId);
            return;
        }
        // The callback runs after the network answer, so testId, title, title2 and totalScore are
        // final to reach it.
        ExamApi.getInstance().getExamDetail(this, testId, new ResultCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(BaseResponse response) {
                if (response.getRet() == BaseResponse.RET_SUCCESSED) {
                    DataDBHelp.addDataBaseTest(SecondQuestionsBank21.this, ((TestQuestionsResponse) response).getQuestions());
                    // A score row is created alongside the questions, carrying the paper id, both
                    // titles and the total score, and MyRankListActivity later lists it.
                    RankDB rankDB = new RankDB();
                    rankDB.setT_id(testId);
                    rankDB.setTitle(title);
                    rankDB.setTitle2(title2);
                    rankDB.setT_sco(totalScore);
                    DataDBHelp.addRankDB(SecondQuestionsBank21.this, rankDB);
                    // The paper is marked only after questions and score row are stored, so a
                    // failed request leaves state 0 and the next tap tries again.
                    markDownloaded.run();
                    openExam(testId);
                } else {
                    ToastUtils.showShortToast(response.getMsg());
                }
            }
        });
    }

    void openExam(int testId) {
        // 试卷模式：EXTRA_EXERCISE_ID 传入 null
        Intent intent = new Intent(this, ExerciseActivity.class);
        // The cast to String picks the String overload of putExtra, so the exercise id is stored
        // as a null String.
        intent.putExtra(ExerciseActivity.EXTRA_EXERCISE_ID, (String) null);
        intent.putExtra(ExerciseActivity.EXTRA_INDEX, testId);
        startActivity(intent);
    }
}
