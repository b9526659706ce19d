/*
 * Lists the sections under one category read from the local SecThirBankDB table. A tap opens
 * SimpleExerciseActivity for that section. If the section has no download state yet, its questions
 * are first fetched with getFreeQuestions and stored, and the section is marked with state "1"
 * both in the database and in the adapter's own row.
 */
package com.sytevio.nurseexam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sytevio.nurseexam.adpter.BankListAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.auth.ExamApi;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.TestQuestionsResponse;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.utils.ToastUtils;
import com.sytevio.nyclen.R;

/**
 * 题库练习：某分类下的章节列表，未下载的章节点击时先下载试题
 */
public class SecondQuestionsBank2 extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_PARAM = "para";

    ListView listView;
    BankListAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_second_bank);
    }

    @Override
    protected void initEvents() {
        listView = (ListView) findViewById(R.id.bank_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The category id is matched against d_f_id; a missing extra gives 0.
        int para = getIntent().getIntExtra(EXTRA_PARAM, 0);
        adapter = new BankListAdapter(this);
        adapter.addAll(DataDBHelp.searchByTAllData(this, SecThirBankDB.class, "d_f_id", para));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read before any callback, and final lets the anonymous callback use them
        // after the network answer arrives.
        final String sId = adapter.getSIdAt(position);
        final SecThirBankDB section = (SecThirBankDB) adapter.getItem(position);
        // 已下载的章节直接进入练习
        if (!"".equals(section.getState()) && section.getState() != null) {
            openExercise(sId);
            return;
        }
        // The section's version and id go to the server; only a success stores anything, so a
        // failed download leaves the section undownloaded and it can be tapped again.
        ExamApi.getInstance().getFreeQuestions(this, section.getVersion(), sId, new ResultCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(BaseResponse response) {
                if (response.getRet() == BaseResponse.RET_SUCCESSED) {
                    DataDBHelp.addDataBaseTest(SecondQuestionsBank2.this, ((TestQuestionsResponse) response).getQuestions());
                    // A fresh object with only state set is written to the row whose d_s_id equals
                    // sId, marking it downloaded for later visits.
                    SecThirBankDB downloaded = new SecThirBankDB();
                    downloaded.setState("1");
                    DataDBHelp.updateByTAllData(SecondQuestionsBank2.this, downloaded, "d_s_id", sId);
                    // The in-memory row is updated too, so notifyDataSetChanged redraws it and a
                    // second tap opens it directly without querying again.
                    section.setState("1");
                    adapter.notifyDataSetChanged();
                    openExercise(sId);
                } else {
                    ToastUtils.showShortToast(response.getMsg());
                }
            }
        });
    }

    void openExercise(String sId) {
        Intent intent = new Intent(this, SimpleExerciseActivity.class);
        intent.putExtra(SimpleExerciseActivity.EXTRA_ID, sId);
        startActivity(intent);
    }
}
