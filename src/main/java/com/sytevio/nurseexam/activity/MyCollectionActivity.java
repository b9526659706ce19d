/*
 * Lists every question marked as a favourite and lets the user remove one or all of them after a
 * confirmation dialog. refreshList rereads the rows with isfavoriteflag 1 and rebuilds the
 * adapter. clearAll resets that flag row by row and then refreshes. The dialog buttons use
 * listener classes that receive this activity, and the single-item listener also gets the tapped
 * position and question.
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
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Holds the last query result and may be null; displayList is a non-null copy whose indexes
     * match the list rows.
     */
    List<DataBaseTestDB> collectionList;
    List<DataBaseTestDB> displayList;
    ListView listView;
    View clearView;
    View emptyView;
    View backView;

    void clearAll() {
        for (int i = 0; i < collectionList.size(); i++) {
            // Each pass writes a new DataBaseTestDB whose only set field is the flag, matched to
            // the stored row by title_id. This needs refreshList to have run, since it walks
            // collectionList.
            DataBaseTestDB item = new DataBaseTestDB();
            item.setIsfavoriteflag(0);
            DataDBHelp.updateByTAllData(this, item, "title_id", collectionList.get(i).getTitle_id());
        }
        refreshList();
    }

    void refreshList() {
        collectionList = DataDBHelp.searchByTAllData(this, DataBaseTestDB.class, "isfavoriteflag", 1);
        displayList = new ArrayList<>();
        if (collectionList != null) {
            displayList.addAll(collectionList);
        }
        TestQuestionAdapter adapter = new TestQuestionAdapter(this);
        adapter.addAll(displayList);
        listView.setAdapter(adapter);
    }

    void handleToolbarClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定清空全部收藏吗？");
        builder.setPositiveButton("确定", new ClearCollectionListener(this));
        builder.setNegativeButton("取消", new CancelClearCollectionListener(this));
        builder.create().show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除这道收藏题吗？");
        // The question is taken from displayList at tap time, so the listener holds the item shown
        // at this position even if the list is rebuilt before the dialog is answered.
        builder.setPositiveButton("确定", new DeleteCollectionItemListener(this, position, displayList.get(position)));
        builder.setNegativeButton("取消", new CancelDeleteCollectionListener(this));
        builder.create().show();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.collection_list);
        clearView = findViewById(R.id.collection_clear);
        emptyView = findViewById(R.id.collection_empty);
        backView = findViewById(R.id.collection_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        clearView.setOnClickListener(new CollectionToolbarListener(this));
        backView.setOnClickListener(new BackClickListener(this));
        listView.setOnItemClickListener(this);
        refreshList();
        // The empty view appears only when the query returns null; an empty list keeps the list
        // and clear button visible. The check runs once, so removing items later never switches to
        // the empty view.
        if (collectionList == null) {
            listView.setVisibility(View.GONE);
            clearView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
