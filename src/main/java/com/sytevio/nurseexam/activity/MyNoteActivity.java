package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import java.util.List;

public class MyNoteActivity extends BaseActivity {
    List<DataBaseTestDB> noteList;
    List<DataBaseTestDB> displayList;
    ListView listView;
    View clearView;
    View emptyView;

    void clearAll() {
    }

    void refreshList() {
    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
