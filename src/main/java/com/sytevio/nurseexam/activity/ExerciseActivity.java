/*
 * Runs a timed exam over a question set loaded from the local database, one question per ViewPager
 * page. onCreate reads the intent extras, initEvents looks up the views, and initData loads the
 * questions, wires the listeners and fills the adapter; initData needs initEvents to have run
 * first. onPageSelected keeps currentIndex, the favourite button and the "n/total" label in step
 * with the shown page. Elapsed time and current question are stored in an EmulateTest row; pausing
 * saves it and resuming reads it back into a new CounterThread. Submitting scores the answered
 * questions, stores and uploads the score, then opens AnswerSheets.
 */
package com.sytevio.nurseexam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytevio.nurseexam.adpter.ExeActionCallback;
import com.sytevio.nurseexam.adpter.ExeViewPagerAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.auth.HttpCallBackAdapter;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.EmulateTest;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.utils.CounterThread;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 进行考试的界面
 */
public class ExerciseActivity extends BaseActivity implements
        OnPageChangeListener, OnClickListener,ExeActionCallback {

    private ViewPager viewPager;
    /**
     * Pause icon, visible while the clock runs; tapping it saves progress and swaps in
     * stopPauseView.
     */
    ImageView startPauseView;
    /**
     * Resume icon, shown while paused; onResume checks its visibility so it does not restart a
     * clock the user paused.
     */
    ImageView stopPauseView;
    ExeViewPagerAdapter adapter;
    /**
     * Shows elapsed time as mm:ss from handler messages; showResultDialog copies its text as the
     * time taken.
     */
    TextView minTimeView;
    /**
     * Shows the "n/total" label set in onPageSelected and opens the answer sheet when tapped.
     */
    private RadioButton setButton;
    private RadioButton practiseButton;
    private RadioButton lookAnswerButton;
    private RadioButton favorButton;
    RadioButton noteButton;

    /** 跳转类型标识 */
    public static String EXTRA_TYPE = "T";

    /** 起始选中位置 */
    public static String EXTRA_POSITION = "P";

    /** id  */
    public static String EXTRA_EXERCISE_ID = "D";

    /** 试卷id  */
    public static String EXTRA_INDEX = "i";

    /** 模式标识，为1时跳到起始位置 */
    public static String EXTRA_FLAG = "F";

    /** 试题分组标识 */
    public static String EXTRA_TEST_INDEX = "p";

    /** 当前选中位置 */
    private int position;

    /** 计时器 */
    private CounterThread timer;

    /**
     * Classification id from EXTRA_EXERCISE_ID. When null, the screen works on paper testId
     * filtered to group testText, and progress rows are keyed by testId instead.
     */
    public String exerciseId;

    /** 试卷id */
    public int testId;

    /**
     * Reused by the result dialog to start AnswerSheets.
     */
    Intent intent = new Intent();

    int index = 0;
    // 当前显示的题目
    List<DataBaseTestDB> questions;

    /**
     * 0 while answers are hidden and 1 while shown, flipped by the Lookanswer button.
     */
    private int lookAnswerState = 0;
    /**
     * 1 when the question on screen is a favourite; onPageSelected reloads it from the database
     * for each page and the favour button flips it.
     */
    private int favorState = 0;

    /**
     * Tap count of the note button; its parity chooses between show and hide.
     */
    private int counter = 0;

    /**
     * Page index of the question on screen. It is set in onPageSelected, saved as the resume
     * position and mapped to a title id for favourites.
     */
    private int currentIndex = 0;

    /**
     * Every question of paper testId, before filtering by testText.
     */
    List<DataBaseTestDB> sourceTests = new ArrayList<>();
    /**
     * Question group within the paper, from EXTRA_TEST_INDEX; questions and answered rows are kept
     * only when their testtext equals it.
     */
    public int testText;

    /**
     * From EXTRA_FLAG; 1 makes the first clock start jump to startPosition instead of the saved
     * question.
     */
    private int mode;

    /**
     * Answered questions of this set, refilled by showUnfinishedDialog and scored when the user
     * confirms submission.
     */
    List<DataBaseTestDB> doneTests = new ArrayList<>();

    /** 开始点 */
    private int startPosition = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.exercise_pageractivity);
    }

    /**
     * 保存进度并停止计时器
     */
    private void saveProgress() {
        // 保存时间与当前位置
        EmulateTest progress = new EmulateTest();

        // Rows are keyed by exerciseId, or by testId as a string in paper mode; startTimer and
        // clearProgress use the same key.
        if (exerciseId == null) {
            progress.setTestId(String.valueOf(testId));
        } else
            progress.setTestId(exerciseId);

        // Stores the counter value, which formatTime renders as seconds, together with the page to
        // resume at.
        progress.setElapse(timer.getCount());
        progress.setFragenummer(currentIndex);

        // An empty table gets a plain insert. Otherwise a row under this key is looked up and
        // updated when the search returns non-null, else a new row is inserted.
        if (DataDBHelp.isEmptyForTable(this, EmulateTest.class)) {
            DataDBHelp.addNumTime(this, progress);
        } else {
            if (exerciseId == null) {
                ArrayList<EmulateTest> list = DataDBHelp.searchByTAllData(this,
                        EmulateTest.class, "testId", testId);
                if (list != null) {
                    DataDBHelp.updateByTAllData(this, progress, "testId", String.valueOf(testId));
                } else {
                    DataDBHelp.addNumTime(this, progress);
                }
            } else {
                ArrayList<EmulateTest> list = DataDBHelp.searchByTAllData(this,
                        EmulateTest.class, "testId", exerciseId);
                if (list != null) {
                    DataDBHelp.updateByTAllData(this, progress, "testId", exerciseId);
                } else {
                    DataDBHelp.addNumTime(this, progress);
                }
            }
        }
        // Stops the counter; startTimer does not reuse it but builds a new CounterThread.
        timer.setRunning(false);
    }


    /**
     * 恢复初始化计时器
     */
    private void startTimer() {
        // Defaults when nothing is saved: first question, zero elapsed time.
        int savedIndex = 0;
        int time = 0;
        if (!DataDBHelp.isEmptyForTable(this, EmulateTest.class)) {
            List<EmulateTest> savedRows;

            if (exerciseId == null) {
                savedRows = DataDBHelp.searchByTAllData(this, EmulateTest.class, "testId", String.valueOf(testId));
            } else
                savedRows = DataDBHelp.searchByTAllData(this, EmulateTest.class, "testId", exerciseId);

            if (savedRows != null) {
                // Only the first matching row is read.
                savedIndex = savedRows.get(0).getFragenummer();
                time = savedRows.get(0).getElapse();
            }
        }

        // In mode 1 (EXTRA_FLAG) the first start goes to the requested start position and ignores
        // the saved question index. The saved elapsed time is still restored.
        if (mode == 1 && timer == null) {
            viewPager.setCurrentItem(startPosition);
        } else {
            viewPager.setCurrentItem(savedIndex);
        }

        // Each start wraps handler in a new CounterThread seeded with the restored count, so the
        // clock continues from the saved value.
        timer = new CounterThread(handler);
        timer.setCount(time);
        timer.start();
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and may touch views. Message 1 is re-posted as message 0 carrying the current count, and
     * message 0 writes the formatted count into minTimeView.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            int what = msg.what;
            if (what == 1) {
                // 更新timer上数字
                msg = handler.obtainMessage(0);
                msg.obj = timer.getCount();
                handler.sendMessage(msg);
                System.out.println("@-1*-*-*-*-*-*-*-*-*-->" + position);

            } else if (what == 0) {
                int time = (int) msg.obj;
                String strTime = formatTime(time);
                minTimeView.setText(strTime);
            }
        }
    };

    /**
     * 格式化时间
     */
    final String formatTime(int time) {
        // 格式化时间
        String ss;
        String mm;
        // Example: 125 gives ss "05" and mm "02", so "02:05". Minutes are not wrapped into hours,
        // so 3725 gives "62:05".
        ss = time % 60 < 10 ? "0" + time % 60 : time % 60 + "";
        if (time / 60 >= 10)
            mm = time / 60 + "";
        else
            mm = "0" + time / 60;

        return mm + ":" + ss;
    }

    /**
     * 删除保存的进度并停止计时器
     */
    final void clearProgress() {
        // Removes the row under the same key saveProgress writes, then stops the counter.
        if (exerciseId == null) {
            DataDBHelp.deleteByWhere(this, EmulateTest.class, "testId", testId);
        } else {
            DataDBHelp.deleteByWhere(this, EmulateTest.class, "testId", exerciseId);
        }
        timer.setRunning(false);
    }

    public void showUnfinishedDialog(int currentPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_paper, null);
        TextView unfinishedView = (TextView) view.findViewById(R.id.unfinished);

        // Loads every answered row (doflag 1) in the table, then keeps those of this set: matching
        // t_id and testtext in paper mode, matching mclassify_id otherwise.
        List<DataBaseTestDB> list = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "doflag", 1);

        int count = 0;
        doneTests.clear();
        if (exerciseId == null) {
            String testIdString = String.valueOf(testId);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getT_id().equals(testIdString) && list.get(i).getTesttext().intValue() == testText) {
                    count++;
                    doneTests.add(list.get(i));
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMclassify_id().equals(exerciseId)) {
                    count++;
                    doneTests.add(list.get(i));
                }
            }
        }

        // Example: 20 questions with 15 matching answered rows shows 5.
        int unfinishedCount = questions.size() - count;
        unfinishedView.setText(String.valueOf(unfinishedCount));


        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 交卷：答对的题目计数并累加分值
                int correct = 0;
                int score = 0;
                for (int i = 0; i < doneTests.size(); i++) {
                    // A question counts as correct when getManswer equals getQanswer; getSigscore
                    // gives the points it adds.
                    if (doneTests.get(i).getManswer().equals(doneTests.get(i).getQanswer())) {
                        correct++;
                        score += doneTests.get(i).getSigscore();
                    }
                }
                // The score is stored and uploaded before the result dialog opens.
                saveRankScore(score);
                showResultDialog(correct, score);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Grades the result against the size of questions, fills the result layout and on confirm
     * moves to the answer sheet.
     */
    public void showResultDialog(int correctCount, int score) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_commit, null);
        TextView gradeView = (TextView) view.findViewById(R.id.past);
        TextView mScore = (TextView) view.findViewById(R.id.score);
        TextView mCorrectPercent = (TextView) view.findViewById(R.id.percentage);
        TextView mCorrectCount = (TextView) view.findViewById(R.id.right);
        TextView mTime = (TextView) view.findViewById(R.id.time);

        ImageView fenshu_buhege = (ImageView) view.findViewById(R.id.fenshu_buhege);
        ImageView fenshu_hege = (ImageView) view.findViewById(R.id.fenshu_hege);
        ImageView fenshu_zhongdeng = (ImageView) view.findViewById(R.id.fenshu_zhongdeng);

        TextView end_content = (TextView) view.findViewById(R.id.end_content);
        TextView come_on = (TextView) view.findViewById(R.id.come_on);

        TextView end_content2 = (TextView) view.findViewById(R.id.end_content2);
        TextView come_on2 = (TextView) view.findViewById(R.id.come_on2);

        TextView end_content3 = (TextView) view.findViewById(R.id.end_content3);
        TextView come_on3 = (TextView) view.findViewById(R.id.come_on3);


        // Time taken is the clock text as last shown.
        String textTime = minTimeView.getText().toString();

        DecimalFormat percentFormat = new DecimalFormat("###.00");
        // Example: 7 correct of 8 gives 87.5, shown as "(87.50%)" by the "###.00" pattern.
        float correctPercent = (correctCount / (float) questions.size()) * 100;

        // Thresholds use integer division: with 12 questions the top band needs 12*4/5 = 9 correct
        // and the pass band 12*3/5 = 7. Each band shows one of the three icons and its matching
        // pair of texts.
        if (correctCount >= questions.size() * 4 / 5) {
            gradeView.setText("优秀 ！");
            fenshu_hege.setVisibility(View.VISIBLE);
            fenshu_buhege.setVisibility(View.GONE);
            fenshu_zhongdeng.setVisibility(View.GONE);
            end_content2.setVisibility(View.VISIBLE);
            come_on2.setVisibility(View.VISIBLE);
            end_content.setVisibility(View.GONE);
            come_on.setVisibility(View.GONE);
            end_content3.setVisibility(View.GONE);
            come_on3.setVisibility(View.GONE);
        } else if ((correctCount >= questions.size() * 3 / 5)) {
            gradeView.setText("合格 ! ");
            fenshu_zhongdeng.setVisibility(View.VISIBLE);
            fenshu_hege.setVisibility(View.GONE);
            fenshu_buhege.setVisibility(View.GONE);
            end_content2.setVisibility(View.GONE);
            come_on2.setVisibility(View.GONE);
            end_content.setVisibility(View.GONE);
            come_on.setVisibility(View.GONE);
            end_content3.setVisibility(View.VISIBLE);
            come_on3.setVisibility(View.VISIBLE);
        } else {
            gradeView.setText("不合格 ! ");
            fenshu_hege.setVisibility(View.GONE);
            fenshu_zhongdeng.setVisibility(View.GONE);
            fenshu_buhege.setVisibility(View.VISIBLE);
            end_content.setVisibility(View.VISIBLE);
            come_on.setVisibility(View.VISIBLE);
            end_content2.setVisibility(View.GONE);
            come_on2.setVisibility(View.GONE);
            end_content3.setVisibility(View.GONE);
            come_on3.setVisibility(View.GONE);
        }
        mScore.setText(score + "");
        mCorrectCount.setText(correctCount + "");
        // 显示时间
        mTime.setText(textTime);

        System.out.println("percentage------>" + correctPercent);
        mCorrectPercent.setText("(" + percentFormat.format(correctPercent) + "%)");
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 跳转到答题卡
                intent.setClass(ExerciseActivity.this, AnswerSheets.class);
                intent.putExtra(AnswerSheets.EXTRA_EXERCISE_ID, exerciseId);
                intent.putExtra(AnswerSheets.EXTRA_TEST_ID, testId);
                intent.putExtra(AnswerSheets.EXTRA_TEST_TEXT, testText);
                startActivity(intent);
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Attaches listeners to the views found in initEvents, builds questions for the current mode
     * and hands them to the pager adapter.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        practiseButton.setOnClickListener(this);
        lookAnswerButton.setOnClickListener(this);
        favorButton.setOnClickListener(this);
        startPauseView.setOnClickListener(this);
        stopPauseView.setOnClickListener(this);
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
        setButton.setOnClickListener(this);

        if (exerciseId == null) {
            // Paper mode: every question of testId is loaded, then only those whose testtext
            // equals testText are kept.
            sourceTests = DataDBHelp.searchByTAllData(ExerciseActivity.this, DataBaseTestDB.class, "t_id", testId);
            questions = new ArrayList<>();
            for (int i = 0; i < sourceTests.size(); i++) {
                if (sourceTests.get(i).getTesttext().intValue() == testText) {
                    questions.add(sourceTests.get(i));
                    System.out.println("12514" + String.valueOf(sourceTests.get(i)));
                }

            }
        } else {
            // Classification mode: questions are loaded by mclassify_id.
            questions = DataDBHelp.searchByTAllData(ExerciseActivity.this, DataBaseTestDB.class, "mclassify_id", exerciseId);
        }

        adapter = new ExeViewPagerAdapter(this, this);
        adapter.addItems(questions);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(startPosition);
        // Called directly so the favourite state and the "n/total" label match the first shown
        // page.
        onPageSelected(startPosition);
    }

    @Override
    public void onViewsCreated(View singleChoiceGroup, View multiChoiceGroup, View judgeGroup) {
    }

    /**
     * Looks up the buttons, pager, pause icons and clock view that the other methods use.
     */
    @Override
    protected void initEvents() {
        practiseButton = (RadioButton) findViewById(R.id.practise);
        lookAnswerButton = (RadioButton) findViewById(R.id.Lookanswer);
        favorButton = (RadioButton) findViewById(R.id.favor_rb);
        noteButton = (RadioButton) findViewById(R.id.note_rb);
        setButton = (RadioButton) findViewById(R.id.set_rb);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        startPauseView = (ImageView) findViewById(R.id.btnStartPaunse);
        stopPauseView = (ImageView) findViewById(R.id.btnStopPaunse);
        minTimeView = (TextView) findViewById(R.id.minTime);

    }

    /**
     * Builds a RankDB value with today's date, the score and testId. It writes it only over an
     * existing row for testId, then uploads the score through ExamApi in either case.
     */
    public void saveRankScore(int score) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String dateString = format.format(new Date());
        RankDB rankDB = new RankDB();
        rankDB.setDate(dateString);
        rankDB.setScore(score);
        rankDB.setT_id(testId);

        ArrayList<RankDB> rankList = DataDBHelp.searchByTAllData(this, RankDB.class, "t_id", testId);
        if (rankList != null) {
            DataDBHelp.updateByTAllData(this, rankDB, "t_id", testId);
        }

        ExamApi.getInstance().submitScore(this, testId, score, new HttpCallBackAdapter() {
            @Override
            public void success(String message) { //上传分数成功

            }

            @Override
            public void failure(int errorCode, final String message) {

            }
        });
    }

    /**
     * Flips isfavoriteflag of the question with this title_id: 1 becomes 0 and any other value
     * becomes 1. Each update writes a fresh DataBaseTestDB with only the flag set, plus the stored
     * type when setting. A stored row must exist, since get(0) is read.
     */
    public void toggleFavorite(int titleId) {

        if(DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "title_id", titleId).get(0).getIsfavoriteflag()==1){
            DataBaseTestDB dataBaseTestDB = new DataBaseTestDB();
            dataBaseTestDB.setIsfavoriteflag(0);
            DataDBHelp.updateByTAllData(this, dataBaseTestDB, "title_id", titleId);
        }else {
            int type = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "title_id", titleId).get(0).getType();
            DataBaseTestDB dataBaseTestDB = new DataBaseTestDB();
            dataBaseTestDB.setType(type);
            dataBaseTestDB.setIsfavoriteflag(1);
            DataDBHelp.updateByTAllData(this, dataBaseTestDB, "title_id", titleId);
            System.out.println("-----------------多带点----" + DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "title_id", titleId).get(0).getTest_type());
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // Advances the pager one page past the reported position.
        viewPager.setCurrentItem(position + 1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the answer sheet for the same set and closes this screen; onPause still runs
            // and saves progress.
            case R.id.set_rb: {
                Intent intent = new Intent(ExerciseActivity.this, AnswerSheets.class);
                intent.putExtra(AnswerSheets.EXTRA_EXERCISE_ID, exerciseId);
                intent.putExtra(AnswerSheets.EXTRA_TEST_ID, testId);
                intent.putExtra(AnswerSheets.EXTRA_TEST_TEXT, testText);
                startActivity(intent);
                finish();

                break;
            }

            // Both branches call toggleFavorite on the question at currentIndex; the result of
            // adapter.selectPosition is used as its title_id. favorState then records the new
            // state.
            case R.id.favor_rb:
                if (favorState == 0) {
                    int titleId = adapter.selectPosition(currentIndex);
                    toggleFavorite(titleId);
                    favorState = 1;
                    System.out.println("收藏成功：tag----" + currentIndex +"//////////"+titleId);
                } else {
                    favorButton.setChecked(false);
                    int titleId = adapter.selectPosition(currentIndex);
                    toggleFavorite(titleId);
                    favorState = 0;
                    System.out.println("取消收藏成功");
                }
                break;

            case R.id.btnStartPaunse:
                // Acts only while the clock runs: swaps in the resume icon and calls saveProgress,
                // which also stops the counter.
                if (timer != null && timer.isRunning()) {
                    startPauseView.setVisibility(View.GONE);
                    stopPauseView.setVisibility(View.VISIBLE);
                    saveProgress();
                }
                break;

            case R.id.btnStopPaunse:
                startPauseView.setVisibility(View.VISIBLE);
                stopPauseView.setVisibility(View.GONE);
                // Resuming re-reads the saved row, so the pager jumps back to the saved question.
                startTimer();
                break;

            case R.id.Lookanswer:
                if (lookAnswerState == 0) {
                    adapter.showAnswers();
                    lookAnswerState = 1;
                } else {
                    adapter.hideAnswers();
                    lookAnswerButton.setChecked(false);
                    lookAnswerState = 0;
                }
                break;
            case R.id.practise:

                // Any answered row in the whole table is enough to open the submit dialog; with
                // none a short toast is shown.
                ArrayList<DataBaseTestDB> doflagDB = DataDBHelp
                        .searchByTAllData(ExerciseActivity.this, DataBaseTestDB.class, "doflag",
                                1);
                if (doflagDB != null) {
                    showUnfinishedDialog(adapter.selectPosition(currentIndex) );
                } else {
                    ToastUtils.showShortToast("还未做题");
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are set before BaseActivity's
        // creation runs.
        Intent intent = getIntent();
        // The extra must be present, but its value may be null, which selects paper mode using
        // EXTRA_INDEX and EXTRA_TEST_INDEX.
        if (!intent.hasExtra(ExerciseActivity.EXTRA_EXERCISE_ID)) {
            throw new IllegalArgumentException("必须传入PARAM_EXERCISE_ID");
        }
        startPosition = intent.getIntExtra(EXTRA_POSITION, 0);
        exerciseId = intent.getStringExtra(ExerciseActivity.EXTRA_EXERCISE_ID);

        testId = intent.getIntExtra(EXTRA_INDEX, 0);

        mode = intent.getIntExtra(EXTRA_FLAG, 0);

        testText = intent.getIntExtra(EXTRA_TEST_INDEX, 0);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            System.out.println("屏幕开始滑动初");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Looks up the page's question by the title id from adapter.selectPosition, mirrors its
     * favourite flag into the button and favorState, updates the "n/total" label and records the
     * index.
     */
    @Override
    public void onPageSelected(int position) {
        List<DataBaseTestDB> dataBaseTestDBs = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "title_id", adapter.selectPosition(position));
        int favoriteFlag = dataBaseTestDBs.get(0).getIsfavoriteflag();

        if (favoriteFlag == 1) {
            favorButton.setChecked(true);
            favorState = 1;
        } else {
            favorButton.setChecked(false);
            favorState = 0;
        }

        setButton.setText((position + 1) + "/" + questions.size());
        this.position = position;
        System.out.println("@-1*-*-*-*-*-*-*-*-*-->" + this.position);
        currentIndex = position;
    }

    /**
     * Progress is saved only while the clock runs, so a clock the user paused keeps the row
     * written at that pause. The adapter is then refilled with the same questions.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (timer != null && timer.isRunning()) {
            saveProgress();
        }
        adapter.clearItems();
        adapter.addItems(questions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first resume the timer is still null, so this starts it. After a pause in onPause it
        // restarts from the saved count, unless the user paused it and the paused icon shows.
        if (timer == null || !timer.isRunning() && stopPauseView.getVisibility() != View.VISIBLE) {
            startTimer();
        }
    }
}
