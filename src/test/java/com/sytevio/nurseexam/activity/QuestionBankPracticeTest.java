/*
 * Tests the chapter question bank. SecondQuestionsBank2 lists the stored sections of one parent
 * id, and a tap downloads a section's questions from the stub backend and opens
 * SimpleExerciseActivity. The practice screen is then tested on answering, answer display and
 * notes. Sections are seeded into SecThirBankDB before every test, while the practice tests seed
 * their own classify-id-7 questions and need no network. Assertions check drawables, pager
 * position, view visibility and the stored DataBaseTestDB rows.
 */
package com.sytevio.nurseexam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.SecondaryLIst;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.sdk.network.ApiUrls;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankPracticeTest {

    /**
     * The application context is shared by the tests and the activities, so both read the same
     * database.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    // Para 11: section 101 (known to the server) and 999 (unknown); para 12: section 201.
    @Before
    public void seed() {
        // The stub is reset and both tables are cleared, so download state and questions never
        // carry over between tests.
        BackendServer.startFor(ApiUrls.baseUrl).reset();
        DataDBHelp.clearTableData(ctx, DataBaseTestDB.class);
        DataDBHelp.clearTableData(ctx, SecThirBankDB.class);
        List<SecondaryLIst> sections = new ArrayList<>();
        // Each pair is a parent id and a section id, and each section's name is built from its
        // section id.
        for (String[] s : new String[][]{{"11", "101"}, {"11", "999"}, {"12", "201"}}) {
            SecondaryLIst l = new SecondaryLIst();
            l.setD_f_id(s[0]);
            l.setD_s_id(s[1]);
            l.setD_name("章节" + s[1]);
            sections.add(l);
        }
        DataDBHelp.addSecThirDb(ctx, sections);
    }

    /**
     * Polls with the main looper idled between tries, but does not assert on timeout. Callers
     * check the outcome themselves, through the started activity or the latest toast.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Opens the bank for parent 11, so of the three seeded sections only 101 and 999 are listed.
     */
    private static SecondQuestionsBank2 bank() {
        return Robolectric.buildActivity(SecondQuestionsBank2.class,
                new Intent().putExtra(SecondQuestionsBank2.EXTRA_PARAM, 11)).setup().get();
    }

    /**
     * Builds a fresh row view from the adapter and returns the resource id its download image was
     * created from, so the icon reflects the adapter's current data and not a view already on
     * screen.
     */
    private static int icon(SecondQuestionsBank2 a, int row) {
        View v = a.adapter.getView(row, null, a.listView);
        return shadowOf(((ImageView) v.findViewById(R.id.download_img)).getDrawable()).getCreatedFromResId();
    }

    private static SimpleExerciseActivity practice(String sectionId) {
        return Robolectric.buildActivity(SimpleExerciseActivity.class,
                new Intent().putExtra(SimpleExerciseActivity.EXTRA_ID, sectionId)).setup().get();
    }

    // The pager's child showing question index (0-based).
    private static View page(SimpleExerciseActivity a, int index) {
        // Matches a page by its title's number prefix, because pager children are not ordered by
        // position.
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            View v = a.viewPager.getChildAt(i);
            if (((TextView) v.findViewById(R.id.title)).getText().toString().startsWith((index + 1) + ".")) {
                return v;
            }
        }
        // Returns null and not an error, so a caller whose page is not among the children fails
        // with NullPointerException.
        return null;
    }

    /**
     * Clicks OK on the newest dialog and runs whatever the click posted to the main looper.
     */
    private static void pressOk() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapDownloadsSectionMarksItAndOpensPractice() throws Exception {
        SecondQuestionsBank2 a = bank();
        // Two rows, because section 201 belongs to parent 12.
        assertEquals(2, a.adapter.getCount());
        assertEquals(R.drawable.paper_undownload_unvip, icon(a, 0));

        a.listView.performItemClick(null, 0, 0);
        // peek waits without consuming the intent, which getNextStartedActivity then takes.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SimpleExerciseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra(SimpleExerciseActivity.EXTRA_ID));
        // The stub serves four questions for section 101, all stored under its classify id.
        assertEquals(4, DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "mclassify_id", "101").size());
        assertEquals(R.drawable.paper_download_unvip, icon(a, 0));
        // A newly built bank also shows the section as downloaded, so that state is stored and not
        // only held by the old adapter.
        assertEquals(R.drawable.paper_download_unvip, icon(bank(), 0));

        // A downloaded section opens at once, without a second download.
        a.listView.performItemClick(null, 0, 0);
        // No wait here: the intent is expected right after the click, because a downloaded section
        // opens without a request.
        assertEquals("101", shadowOf(a).getNextStartedActivity().getStringExtra(SimpleExerciseActivity.EXTRA_ID));
        // Idling after the click gives any extra download a chance to run; the count staying at 4
        // shows none did.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "mclassify_id", "101").size());

        SimpleExerciseActivity p = practice("101");
        assertEquals(4, p.adapter.getCount());
        // Page titles are the 1-based number and a dot followed by the question text.
        assertEquals("1.成人肌内注射最常用的部位是",
                ((TextView) page(p, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void failedDownloadToastsAndOpensNothing() throws Exception {
        SecondQuestionsBank2 a = bank();
        a.listView.performItemClick(null, 1, 1);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该章节不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(R.drawable.paper_undownload_unvip, icon(a, 1));
    }

    // Section 7: single choice, true/false, multiple choice, single choice.
    private void seedQuestions() {
        // Read with the comment above, type 0 is single choice, 2 is true/false and 1 is multiple
        // choice. Every question has key B and an analysis numbered like its title.
        int[] types = {0, 2, 1, 0};
        List<TestQuestions> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            TestQuestions q = new TestQuestions();
            q.setmId(i + 1);
            q.setType(types[i]);
            q.setmTitle("题" + (i + 1));
            q.setmAnswer("B");
            q.setmAnalysis("解析" + (i + 1));
            q.setmClassify_id("7");
            list.add(q);
        }
        DataDBHelp.addDataBaseTest(ctx, list);
    }

    @Test
    public void answerMovesOnAndAnalysisToggles() {
        seedQuestions();
        SimpleExerciseActivity p = practice("7");
        // Single-choice and true/false answers each advance the pager by one.
        page(p, 0).findViewById(R.id.radioButton2).performClick();
        assertEquals(1, p.viewPager.getCurrentItem());
        page(p, 1).findViewById(R.id.pangduan1).performClick();
        assertEquals(2, p.viewPager.getCurrentItem());
        // C is ticked before A, and the pager stays on item 2 after both ticks. The stored answer
        // below reads AC, in letter order.
        page(p, 2).findViewById(R.id.checkbox3).performClick();
        page(p, 2).findViewById(R.id.checkbox1).performClick();
        assertEquals(2, p.viewPager.getCurrentItem());

        // Lookanswer shows the answer block with the analysis on the rebuilt pages, and a second
        // click hides it again.
        p.findViewById(R.id.Lookanswer).performClick();
        assertEquals(View.VISIBLE, page(p, 2).findViewById(R.id.look_answer).getVisibility());
        // The ticks stay on the rebuilt page.
        assertEquals("AC", p.adapter.mList.get(2).getManswer());
        assertTrue(((CheckBox) page(p, 2).findViewById(R.id.checkbox3)).isChecked());
        assertEquals("解析3", ((TextView) page(p, 2).findViewById(R.id.analysis)).getText().toString());
        p.findViewById(R.id.Lookanswer).performClick();
        assertEquals(View.GONE, page(p, 2).findViewById(R.id.look_answer).getVisibility());
    }

    @Test
    public void noteAddEditDelete() {
        seedQuestions();
        SimpleExerciseActivity p = practice("7");
        p.findViewById(R.id.note_rb).performClick();
        assertEquals(View.VISIBLE, page(p, 0).findViewById(R.id.my_note).getVisibility());

        // The second pass edits the note that the first pass saved, and note_tv must show only the
        // new text.
        for (String text : new String[]{"易错", "臀大肌"}) {
            page(p, 0).findViewById(R.id.edit).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.etUserName)).setText(text);
            pressOk();
            assertEquals(text, ((TextView) page(p, 0).findViewById(R.id.note_tv)).getText().toString());
        }

        // delete asks for confirmation. After OK, the page shows the placeholder text and the
        // row's mynote is the empty string.
        page(p, 0).findViewById(R.id.delete).performClick();
        pressOk();
        assertEquals("未添加笔记", ((TextView) page(p, 0).findViewById(R.id.note_tv)).getText().toString());
        assertEquals("", DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "title_id", 1).get(0).getMynote());

        p.findViewById(R.id.note_rb).performClick();
        assertEquals(View.GONE, page(p, 0).findViewById(R.id.my_note).getVisibility());
    }

    @Test
    public void savedNoteKeepsAMultipleChoiceQuestionsCheckboxes() {
        seedQuestions();
        SimpleExerciseActivity p = practice("7");
        p.viewPager.setCurrentItem(2);
        p.findViewById(R.id.note_rb).performClick();
        page(p, 2).findViewById(R.id.edit).performClick();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etUserName)).setText("多选");
        pressOk();
        assertEquals(View.VISIBLE, page(p, 2).findViewById(R.id.checkboxLayout).getVisibility());
        assertEquals(1, (int) DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "title_id", 3).get(0).getType());
    }
}
