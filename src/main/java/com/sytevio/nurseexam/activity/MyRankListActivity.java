/*
 * Shows every locally stored score row (RankDB) in a list, read once when the screen opens.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.sytevio.nurseexam.adpter.MyRankAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nyclen.R;

/**
 * 我的成绩：本地保存的考试成绩
 */
public class MyRankListActivity extends BaseActivity {
    private ListView listView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_rank_list);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.rank_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MyRankAdapter adapter = new MyRankAdapter(this);
        // Rows come from readAllData in stored order. Rows that paper downloads add with addRankDB
        // appear only when the screen is opened again.
        adapter.addAll(DataDBHelp.readAllData(this, RankDB.class));
        listView.setAdapter(adapter);
    }
}
