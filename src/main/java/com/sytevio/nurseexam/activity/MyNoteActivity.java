/*
 * Lists every question that has a note and lets the user delete one note or all of them after a
 * confirmation dialog. refreshList rereads the rows with isnoteflag 1 and rebuilds the adapter.
 * clearAll resets the flag and the note text row by row and then refreshes. The toolbar click
 * comes through onClick, and the dialog buttons use listener classes that receive this activity.
 */
package com.sytevio.nurseexam.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sytevio.nurseexam.adpter.TestQuestionAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的笔记
 */
public class MyNoteActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    /**
     * Holds the last query result, which may be null; displayList is the non-null copy whose
     * indexes line up with the list rows.
     */
    List<DataBaseTestDB> noteList;
    List<DataBaseTestDB> displayList;
    ListView listView;
    View clearView;
    View emptyView;

    void clearAll() {
        for (int i = 0; i < noteList.size(); i++) {
            DataBaseTestDB item = new DataBaseTestDB();
            // Both the flag and the note text are reset in one update per row, matched by
            // title_id, so a cleared row keeps no stale note. This walks noteList, so refreshList
            // must have run first.
            item.setIsnoteflag(0);
            item.setMynote("");
            DataDBHelp.updateByTAllData(this, item, "title_id", noteList.get(i).getTitle_id());
        }
        refreshList();
    }

    void refreshList() {
        noteList = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isnoteflag", 1);
        displayList = new ArrayList<>();
        if (noteList != null) {
            displayList.addAll(noteList);
        }
        TestQuestionAdapter adapter = new TestQuestionAdapter(this);
        adapter.addAll(displayList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定清空全部笔记吗？");
        builder.setPositiveButton("确定", new ClearNotesListener(this));
        builder.setNegativeButton("取消", new CancelClearNotesListener(this));
        builder.create().show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除这条笔记吗？");
        // The note row is read from displayList when the user taps, so the delete listener keeps
        // that exact item while the dialog is open.
        builder.setPositiveButton("确定", new DeleteNoteListener(this, position, displayList.get(position)));
        builder.setNegativeButton("取消", new CancelDeleteNoteListener(this));
        builder.create().show();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_note);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.note_list);
        clearView = findViewById(R.id.note_clear);
        emptyView = findViewById(R.id.note_empty);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        clearView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        refreshList();
        // Only a null result shows the empty view; an empty list leaves the list and clear button
        // showing. This runs once in initData, so later deletions do not toggle it.
        if (noteList == null) {
            listView.setVisibility(View.GONE);
            clearView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
