/*
 * Robolectric tests of the favourites, notes and wrong-answer redo screens over the local question
 * table. Each test reseeds three questions keyed "B", sets per-row flags with set, opens an
 * activity, then clicks items and the latest dialog's OK button. Checks read rows back from the
 * store with row, and some reopen a screen to prove the state was saved, not just shown. The main
 * looper is idled wherever the code posts work to the main thread.
 */
package com.sytevio.nurseexam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionNoteWrongRedoTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    // Questions 1..3, right answer "B", nothing done, no favourite, no note.
    @Before
    public void seed() {
        // The table is emptied first so rows from earlier tests cannot leak in.
        DataDBHelp.clearTableData(ctx, DataBaseTestDB.class);
        List<TestQuestions> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            TestQuestions q = new TestQuestions();
            q.setmId(i);
            q.setmTitle("题" + i);
            q.setmAnswer("B");
            q.setmAnalysis("解析" + i);
            list.add(q);
        }
        DataDBHelp.addDataBaseTest(ctx, list);
    }

    /**
     * Callers pass null for every value they do not mean to change, and the update is matched on
     * title_id.
     */
    private void set(int titleId, Integer favorite, Integer note, String text, Integer done, String answer) {
        DataBaseTestDB values = new DataBaseTestDB();
        values.setIsfavoriteflag(favorite);
        values.setIsnoteflag(note);
        values.setMynote(text);
        values.setDoflag(done);
        values.setManswer(answer);
        DataDBHelp.updateByTAllData(ctx, values, "title_id", titleId);
    }

    private DataBaseTestDB row(int titleId) {
        // Takes the first matching row.
        return DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "title_id", titleId).get(0);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted work finishes before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks OK on the newest dialog, then idles so that whatever the click posts has run.
     */
    private static void pressOk() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void favouritesDeleteOneClearAllEmptyAndBack() {
        set(1, 1, null, null, null, null);
        set(2, 1, null, null, null, null);
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals(2, a.listView.getAdapter().getCount());

        // Clicking a row asks for confirmation, and OK clears question 1's favourite flag to 0.
        a.listView.performItemClick(null, 0, 0);
        pressOk();
        assertEquals(0, (int) row(1).getIsfavoriteflag());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.listView.getAdapter().getCount());

        a.clearView.performClick();
        pressOk();
        // With no favourites left, the search returns null rather than an empty list.
        assertNull(DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "isfavoriteflag", 1));
        assertEquals(0, a.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        // A freshly built screen is empty too, which shows the clear reached the store.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MyCollectionActivity.class).setup().get()
                .emptyView.getVisibility());

        a.findViewById(R.id.collection_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void notesDeleteOneAndClearAll() {
        set(1, null, 1, "记住", null, null);
        set(2, null, 1, "易混", null, null);
        MyNoteActivity a = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        assertEquals(2, a.listView.getAdapter().getCount());

        // Deleting a note clears its text to "" as well as its flag.
        a.listView.performItemClick(null, 0, 0);
        pressOk();
        assertEquals(0, (int) row(1).getIsnoteflag());
        assertEquals("", row(1).getMynote());
        assertEquals(1, a.listView.getAdapter().getCount());

        a.clearView.performClick();
        pressOk();
        assertEquals("", row(2).getMynote());
        assertNull(DataDBHelp.searchByTAllData(ctx, DataBaseTestDB.class, "isnoteflag", 1));
        assertEquals(0, a.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }

    @Test
    public void wrongRedoListsOnlyWrongOnesAndChoiceShowsAnswer() {
        // With nothing answered yet, the empty message shows.
        WrongRedoActivity none = Robolectric.buildActivity(WrongRedoActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.wrong_empty).getVisibility());

        set(1, null, null, null, 1, "A");
        set(2, null, null, null, 1, "B");
        // Question 1 was answered A against key B and question 2 was answered B, so only question
        // 1 becomes a page.
        WrongRedoActivity a = Robolectric.buildActivity(WrongRedoActivity.class).setup().get();
        assertEquals(1, a.adapter.getCount());
        assertEquals(View.GONE, a.findViewById(R.id.wrong_empty).getVisibility());

        View page = ((ViewPager) a.findViewById(R.id.view_pager)).getChildAt(0);
        // The test expects the page title to carry its number before the question text.
        assertEquals("1.题1", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // Clicking another wrong option still shows the key and the analysis, and saves "C".
        page.findViewById(R.id.radioC).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.answer_ana).getVisibility());
        assertEquals("正确答案：B", ((TextView) page.findViewById(R.id.answer)).getText().toString());
        assertEquals("解析1", ((TextView) page.findViewById(R.id.analyze)).getText().toString());
        assertEquals("C", row(1).getManswer());
    }

    @Test
    public void wrongRedoRightTrueFalseAnswerLeavesTheListAndIsMarked() {
        // A fourth question has a key in dotted form, "B."; the earlier answer "A." counts as
        // wrong.
        TestQuestions q = new TestQuestions();
        q.setmId(4);
        q.setmAnswer("B.");
        DataDBHelp.addDataBaseTest(ctx, Collections.singletonList(q));
        set(4, null, null, null, 1, "A.");
        WrongRedoActivity a = Robolectric.buildActivity(WrongRedoActivity.class).setup().get();
        assertEquals(1, a.adapter.getCount());

        RadioButton right = (RadioButton) ((ViewPager) a.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.radioB);
        right.performClick();
        // The dot is kept, so the answer matches the key's form.
        assertEquals("B.", row(4).getManswer());
        assertEquals(Color.rgb(0, 150, 0), right.getCurrentTextColor());
        // A new screen lists nothing, since "B." now equals the key.
        assertEquals(0, Robolectric.buildActivity(WrongRedoActivity.class).setup().get().adapter.getCount());
    }

    @Test
    public void wrongRedoNoteAddAndDelete() {
        set(1, null, null, null, 1, "A");
        WrongRedoActivity a = Robolectric.buildActivity(WrongRedoActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
        // The note toggle is followed by an idle, so any posted redraw runs before the note area
        // is checked.
        a.findViewById(R.id.note_rb).performClick();
        idle();
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.my_note).getVisibility());

        // The edit button opens the note dialog, whose input has the id etUserName.
        pager.getChildAt(0).findViewById(R.id.edit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etUserName)).setText("易错");
        pressOk();
        assertEquals(1, (int) row(1).getIsnoteflag());
        // After OK, the saved text is shown on the page.
        assertEquals("易错", ((TextView) pager.getChildAt(0).findViewById(R.id.note_tv)).getText().toString());

        // Delete asks for confirmation because the note flag is now 1.
        pager.getChildAt(0).findViewById(R.id.delete).performClick();
        pressOk();
        assertEquals(0, (int) row(1).getIsnoteflag());
        assertEquals("", row(1).getMynote());
    }
}
