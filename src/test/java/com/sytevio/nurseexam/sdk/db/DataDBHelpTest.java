/*
 * Checks the DataDBHelp helpers against the DataBaseTestDB table under Robolectric. setUp empties
 * the table and saves two questions, ids 5 and 6, so every test starts from exactly those two rows
 * whatever earlier tests left behind. Each test then finds, updates or deletes rows by the
 * title_id column, which holds the question id.
 */
package com.sytevio.nurseexam.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataDBHelpTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DataDBHelp.clearTableData(context, DataBaseTestDB.class);
        DataDBHelp.addDataBaseTest(context, Arrays.asList(question(5, "A"), question(6, "B")));
    }

    /**
     * Builds a question with title "题目" plus the id and type 1. The assertions below depend on
     * addDataBaseTest storing mId as title_id, mTitle as test_subject and mAnswer as qanswer.
     */
    private static TestQuestions question(int id, String answer) {
        TestQuestions q = new TestQuestions();
        q.setmId(id);
        q.setmTitle("题目" + id);
        q.setmAnswer(answer);
        q.setType(1);
        return q;
    }

    @Test
    public void savedRowsAreFoundAndMissingOnesAreNull() {
        assertEquals(2, DataDBHelp.readAllData(context, DataBaseTestDB.class).size());
        DataBaseTestDB row = DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", 5).get(0);
        assertEquals("题目5", row.getTest_subject());
        // A freshly added row carries isnoteflag 0 even though question() never sets a note flag.
        assertEquals(Integer.valueOf(0), row.getIsnoteflag());
        // When no row matches, searchByTAllData gives null rather than an empty list, so callers
        // must check for null before get(0).
        assertNull(DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", 99));
    }

    @Test
    public void updateWritesOnlyTheSetFields() {
        DataBaseTestDB change = new DataBaseTestDB();
        change.setMynote("笔记");
        DataDBHelp.updateByTAllData(context, change, "title_id", 5);

        DataBaseTestDB row = DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", 5).get(0);
        assertEquals("笔记", row.getMynote());
        assertEquals("A", row.getQanswer());
        // an update that leaves type unset keeps the stored one
        assertEquals(1, (int) row.getType());
    }

    @Test
    public void deleteAndClear() {
        DataDBHelp.deleteByWhere(context, DataBaseTestDB.class, "title_id", 5);
        assertNull(DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", 5));
        // Row 6 is still stored, so deleting row 5 alone leaves the table non-empty.
        assertFalse(DataDBHelp.isEmptyForTable(context, DataBaseTestDB.class));

        DataDBHelp.clearTableData(context, DataBaseTestDB.class);
        assertTrue(DataDBHelp.isEmptyForTable(context, DataBaseTestDB.class));
    }
}
