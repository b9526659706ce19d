/*
 * Drives the past-paper and simulation exam screens end to end under Robolectric against a freshly
 * reset stub backend. Each test logs in as a new account, opens a paper list from MainActivity2,
 * and taps a paper so that it is downloaded into the local tables. It then builds ExerciseActivity
 * from the intent that the tap started. Because server replies arrive asynchronously, every helper
 * follows an action by idling the main looper until a started activity or some condition appears.
 * The assertions read both views and database rows, so they prove that answers, favourites, notes,
 * progress and scores are persisted and not only shown. ExerciseActivity2 is covered separately,
 * with questions seeded straight into the table.
 */
package com.sytevio.nurseexam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.EmulateTest;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
import com.sytevio.nyclen.MainActivity2;
import com.sytevio.nyclen.R;
import com.sytevio.stub.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaperExamTest {

    /**
     * The Robolectric application is the Context for every DataDBHelp read and write, so the tests
     * and the activities see the same database.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    // Fresh server and tables, logged in as a newly registered account.
    @Before
    public void login() throws Exception {
        // The stub is reset before logout and table clearing, so every test starts from the
        // server's seeded papers with no account left over from an earlier test.
        BackendServer.startFor(ApiUrls.baseUrl).reset();
        ExamApi.getInstance().logout();
        // These five tables hold downloaded questions, paper states, rank records and saved exam
        // progress; clearing them keeps the download-once assertions from being met by leftovers.
        for (Class<?> c : new Class<?>[]{SecExamDB.class, SecSimulationDB.class, DataBaseTestDB.class, RankDB.class, EmulateTest.class}) {
            DataDBHelp.clearTableData(ctx, c);
        }
        // No callback is passed, so the login is confirmed by polling isLoggedIn instead.
        ExamApi.getInstance().register(ctx, "护理学院", "小李", "123456", null);
        waitFor(() -> ExamApi.getInstance().isLoggedIn());
    }

    /**
     * Polls cond, idling the main looper between tries so posted callbacks run, and gives up after
     * 10 seconds. The last result is kept in met, so the final assertion reflects the condition at
     * exit without evaluating it again. That matters for conditions with side effects such as the
     * one in started, which consumes the intent it finds.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean met;
        // The condition is checked before the deadline, so one that is already true returns at
        // once without idling or sleeping.
        while (!(met = cond.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(met);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue. The one-element array
     * carries it out of the lambda, so each started intent is returned exactly once.
     */
    private static Intent started(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns the newest dialog after the click has run. When the click opens a follow-up dialog,
     * as the unfinished-questions prompt does with the result dialog, that follow-up is returned;
     * otherwise the same dialog comes back.
     */
    private static AlertDialog pressOk() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the first stored question with this title_id; get(0) throws IndexOutOfBoundsException
     * if the question was never stored.
     */
    private DataBaseTestDB row(int titleId) {
        return DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "title_id", titleId).get(0);
    }

    // The page of the pager built for this position (its title starts with the 1-based number).
    private static View page(ViewPager pager, int position) {
        // ViewPager children are not indexed by adapter position, so pages are matched by the
        // number prefix of their title. For example, position 2 looks for a title that starts with
        // "3.".
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.title)).getText().toString().startsWith((position + 1) + ".")) {
                return child;
            }
        }
        throw new AssertionError("no page " + position);
    }

    // Module 8 (past papers, para 12) or 5 (simulation, para 13) as ModuleItemClickListener calls it.
    private Activity paperList(boolean simulation) throws Exception {
        // setup() runs the full create, start and resume lifecycle before the load method is
        // called directly.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        if (simulation) {
            main.loadSimulationData(13, "模拟考试");
        } else {
            main.loadExamData(12, "历年真题");
        }
        // The expected list screen for each kind; the assertion below fails if MainActivity2
        // opened the other one.
        Class<? extends Activity> screen = simulation ? SecondQuestionsSimulation.class : SecondQuestionsBank21.class;
        Intent intent = started(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The list activity is built from the exact intent MainActivity2 started, so its extras
        // match the real navigation.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Taps row 0 and waits for the activity it starts. For a paper that is not yet downloaded, the
     * wait also covers the download.
     */
    private static Intent tapFirst(Activity list) throws Exception {
        ((ListView) list.findViewById(R.id.paper_list)).performItemClick(null, 0, 0);
        return started(list);
    }

    // Paper 201: 2011 single "B" (2 points), 2012 multiple "ABD" (3), 2013 true/false "B" (1).
    private ExerciseActivity exam() throws Exception {
        return Robolectric.buildActivity(ExerciseActivity.class, tapFirst(paperList(false))).setup().get();
    }

    /**
     * The first tap stores paper 201 with state 1 and a rank row whose total is 6, the sum of its
     * questions' 2 + 3 + 1 points.
     */
    @Test
    public void pastPaperDownloadsOnceAndOpensItsExam() throws Exception {
        Activity list = paperList(false);
        assertEquals("历年真题", text(list, R.id.paper_title));
        assertEquals(2, ((ListView) list.findViewById(R.id.paper_list)).getAdapter().getCount());

        Intent exam = tapFirst(list);
        // The exercise-id extra is present but null; the paper is identified by EXTRA_INDEX
        // instead.
        assertTrue(exam.hasExtra(ExerciseActivity.EXTRA_EXERCISE_ID));
        assertNull(exam.getStringExtra(ExerciseActivity.EXTRA_EXERCISE_ID));
        assertEquals(201, exam.getIntExtra(ExerciseActivity.EXTRA_INDEX, 0));
        assertEquals(1, (int) DataDBHelp.searchByTAllData(ctx, SecExamDB.class, "t_id", 201).get(0).getState());
        RankDB rank = DataDBHelp.searchByTAllData(ctx, RankDB.class, "t_id", 201).get(0);
        assertEquals("2023年护士执业资格考试", rank.getTitle());
        assertEquals("专业实务", rank.getTitle2());
        assertEquals(6f, rank.getT_sco(), 0);

        // Downloaded: the second tap opens at once and stores nothing twice.
        assertEquals(201, tapFirst(list).getIntExtra(ExerciseActivity.EXTRA_INDEX, 0));
        // Still three question rows for t_id 201 after the second tap, so the questions were not
        // added again.
        assertEquals(3, DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "t_id", 201).size());
        // The counter reads current/total, starting at the first of three questions.
        assertEquals("1/3", text(Robolectric.buildActivity(ExerciseActivity.class, exam).setup().get(), R.id.set_rb));
    }

    /**
     * Once the past-paper list has been loaded again, the SecExamDB state reads 0 although the
     * questions are already stored. The next tap must still open the paper, keep a single rank row
     * and set the state back to 1.
     */
    @Test
    public void paperStoredBeforeAListRefreshOpensWithoutBeingStoredTwice() throws Exception {
        tapFirst(paperList(false));
        paperList(true);
        Activity refreshed = paperList(false);
        assertEquals(0, (int) DataDBHelp.searchByTAllData(ctx, SecExamDB.class, "t_id", 201).get(0).getState());

        Intent exam = tapFirst(refreshed);
        assertEquals("1/3", text(Robolectric.buildActivity(ExerciseActivity.class, exam).setup().get(), R.id.set_rb));
        assertEquals(1, DataDBHelp.searchByTAllData(ctx, RankDB.class, "t_id", 201).size());
        assertEquals(1, (int) DataDBHelp.searchByTAllData(ctx, SecExamDB.class, "t_id", 201).get(0).getState());
    }

    /**
     * The same download path through the simulation list: paper 301's state goes to
     * SecSimulationDB instead of SecExamDB, and its rank row carries the simulation title.
     */
    @Test
    public void simulationPaperDownloadsAndOpens() throws Exception {
        Activity list = paperList(true);
        assertEquals("模拟考试", text(list, R.id.paper_title));
        assertEquals(301, tapFirst(list).getIntExtra(ExerciseActivity.EXTRA_INDEX, 0));
        assertEquals(1, (int) DataDBHelp.searchByTAllData(ctx, SecSimulationDB.class, "t_id", 301).get(0).getState());
        assertEquals("模拟考试（一）", DataDBHelp.searchByTAllData(ctx, RankDB.class, "t_id", 301).get(0).getTitle());
    }

    @Test
    public void timerCountsAndPauseResumeKeepsTheQuestion() throws Exception {
        ActivityController<ExerciseActivity> screen = Robolectric.buildActivity(ExerciseActivity.class, tapFirst(paperList(false))).setup();
        ExerciseActivity a = screen.get();
        // The display leaving 00:00 proves the timer is running.
        waitFor(() -> !text(a, R.id.minTime).equals("00:00"));
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // Pausing saves progress: the EmulateTest row for paper 201 records question 1, the item
        // shown when pause was pressed.
        a.findViewById(R.id.btnStartPaunse).performClick();
        assertEquals(1, (int) DataDBHelp.searchByTAllData(ctx, EmulateTest.class, "testId", 201).get(0).getFragenummer());

        // Leaving the screen and coming back keeps the manual pause: the time stands still.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        String paused = text(a, R.id.minTime);
        screen.pause().resume();
        // More than a second passes after resume; a running timer would have changed the display.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paused, text(a, R.id.minTime));

        // The pager is moved to 0 while paused, yet btnStopPaunse brings it back to the saved item
        // 1.
        pager.setCurrentItem(0);
        a.findViewById(R.id.btnStopPaunse).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void answerIsStoredAndMovesOnAndFavouriteToggles() throws Exception {
        ExerciseActivity a = exam();
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        // Child 0 is used before any paging has happened. radioButton2 is option B, the key of
        // question 2011.
        pager.getChildAt(0).findViewById(R.id.radioButton2).performClick();
        assertEquals("B", row(2011).getManswer());
        // Doflag 1 marks the question as answered.
        assertEquals(1, (int) row(2011).getDoflag());
        // A single-choice answer advances the pager by one and moves the counter to 2/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(a, R.id.set_rb));

        // The favourite button acts on the current question, now 2012; a second click clears the
        // flag again.
        a.findViewById(R.id.favor_rb).performClick();
        assertEquals(1, (int) row(2012).getIsfavoriteflag());
        a.findViewById(R.id.favor_rb).performClick();
        assertEquals(0, (int) row(2012).getIsfavoriteflag());

        // The true/false answer, stored as "B.", is shown again when 看答案 rebuilds the page.
        pager.setCurrentItem(2);
        page(pager, 2).findViewById(R.id.pangduan2).performClick();
        assertEquals("B.", row(2013).getManswer());
        a.findViewById(R.id.Lookanswer).performClick();
        assertTrue(((RadioButton) page(pager, 2).findViewById(R.id.pangduan2)).isChecked());
    }

    @Test
    public void noteButtonShowsTheNoteBarWithASavedNoteAndHidesIt() throws Exception {
        ExerciseActivity a = exam();
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        // note_rb shows the note bar on the current page.
        a.findViewById(R.id.note_rb).performClick();
        assertEquals(View.VISIBLE, page(pager, 0).findViewById(R.id.my_note).getVisibility());

        // edit opens a dialog whose etUserName field holds the note; OK saves it, and the page's
        // note_tv shows the text.
        page(pager, 0).findViewById(R.id.edit).performClick();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etUserName)).setText("个人距离");
        pressOk();
        assertEquals("个人距离", ((TextView) page(pager, 0).findViewById(R.id.note_tv)).getText().toString());

        a.findViewById(R.id.note_rb).performClick();
        assertEquals(View.GONE, page(pager, 0).findViewById(R.id.my_note).getVisibility());
    }

    @Test
    public void handInScoresRecordsAndCardJumpsBack() throws Exception {
        ExerciseActivity a = exam();
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        // Question 2011 is answered right with B, which also moves the pager to page 1.
        pager.getChildAt(0).findViewById(R.id.radioButton2).performClick();
        // Ticked in A-to-D order, the key "ABD" counts as right.
        for (int box : new int[]{R.id.checkbox1, R.id.checkbox2, R.id.checkbox4}) {
            page(pager, 1).findViewById(box).performClick();
        }
        assertEquals("ABD", row(2012).getManswer());
        // Lookanswer rebuilds the pages, yet checkbox4 stays ticked from the stored answer.
        a.findViewById(R.id.Lookanswer).performClick();
        assertTrue(((CheckBox) page(pager, 1).findViewById(R.id.checkbox4)).isChecked());

        // practise hands the paper in. With 2013 still unanswered, the first dialog reports one
        // unfinished question.
        a.findViewById(R.id.practise).performClick();
        AlertDialog unfinished = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1", ((TextView) unfinished.findViewById(R.id.unfinished)).getText().toString());
        // Confirming hands in anyway. Two right answers score 2 + 3 = 5, which is shown and also
        // stored in paper 201's RankDB row.
        AlertDialog result = pressOk();
        assertEquals("2", ((TextView) result.findViewById(R.id.right)).getText().toString());
        assertEquals("5", ((TextView) result.findViewById(R.id.score)).getText().toString());
        assertEquals(5, DataDBHelp.searchByTAllData(ctx, RankDB.class, "t_id", 201).get(0).getScore());

        // OK on the result dialog starts AnswerSheets, the answer card with one cell per question.
        pressOk();
        AnswerSheets card = Robolectric.buildActivity(AnswerSheets.class, started(a)).setup().get();
        GridView grid = (GridView) card.findViewById(R.id.card_grid);
        assertEquals(3, grid.getAdapter().getCount());
        // Tapping cell 2 restarts ExerciseActivity with EXTRA_FLAG 1 and the paper index, and the
        // exam opens at item 2.
        grid.performItemClick(null, 2, 2);
        Intent back = started(card);
        assertEquals(1, back.getIntExtra(ExerciseActivity.EXTRA_FLAG, 0));
        assertEquals(201, back.getIntExtra(ExerciseActivity.EXTRA_INDEX, 0));
        ActivityController<ExerciseActivity> again = Robolectric.buildActivity(ExerciseActivity.class, back).setup();
        ViewPager againPager = (ViewPager) again.get().findViewById(R.id.view_pager);
        assertEquals(2, againPager.getCurrentItem());

        // Leaving the screen and coming back keeps the question moved to.
        waitFor(() -> !text(again.get(), R.id.minTime).equals("00:00"));
        againPager.setCurrentItem(1);
        again.pause().resume();
        assertEquals(1, againPager.getCurrentItem());
    }

    /**
     * Two questions of classify id 101, both with key B, are seeded directly with no download.
     * Answering the first moves to the second. On the last item, next_rb shows the 最后一题 toast and
     * does not move.
     */
    @Test
    public void exerciseActivity2AnswersAndPagesItsCategory() {
        List<TestQuestions> list = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            TestQuestions q = new TestQuestions();
            q.setmId(i);
            q.setmClassify_id("101");
            q.setmAnswer("B");
            list.add(q);
        }
        DataDBHelp.addDataBaseTest(ctx, list);
        ExerciseActivity2 a = Robolectric.buildActivity(ExerciseActivity2.class, new Intent(ctx, ExerciseActivity2.class)
                .putExtra(ExerciseActivity2.EXTRA_CLASSIFY_ID, "101")).setup().get();
        // The adapter is read straight from the activity's field.
        assertEquals(2, a.adapter.getCount());
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        page(pager, 0).findViewById(R.id.radioButton2).performClick();
        assertEquals("B", row(1).getManswer());
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.next_rb).performClick();
        assertEquals("最后一题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getCurrentItem());
    }
}
