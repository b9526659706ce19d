/*
 * Reuses the past-paper screen for mock exams, reading papers from SecSimulationDB instead of
 * SecExamDB. It inherits the layout, views, downloadPaper and openExam from SecondQuestionsBank21.
 * It replaces the list setup and the tap handling so that they work on its own adapter and paper
 * type.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sytevio.nurseexam.adpter.SecSimulationAdapter;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;

/**
 * 模拟考试试卷列表：与历年真题列表相同，只是试卷来自 SecSimulationDB
 */
public class SecondQuestionsSimulation extends SecondQuestionsBank21 {
    SecSimulationAdapter simulationAdapter;

    /**
     * super is not called, so the inherited adapter field is never assigned here. That is why
     * onItemClick reads simulationAdapter instead.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText(getIntent().getStringExtra(EXTRA_KEY));
        simulationAdapter = new SecSimulationAdapter(this);
        simulationAdapter.addAll(DataDBHelp.readAllData(this, SecSimulationDB.class));
        listView.setAdapter(simulationAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SecSimulationDB paper = (SecSimulationDB) simulationAdapter.getItem(position);
        if (simulationAdapter.getStateAt(position) == 0) {
            // Same flow as the parent: state 0 downloads through the shared downloadPaper and
            // marks the SecSimulationDB row by t_id, and any other state opens the exam directly.
            downloadPaper(paper.getT_id(), paper.getT_tit_1(), paper.getT_tit_2(), paper.getT_sco(), new Runnable() {
                @Override
                public void run() {
                    paper.setState(1);
                    DataDBHelp.updateByTAllData(SecondQuestionsSimulation.this, paper, "t_id", paper.getT_id());
                }
            });
        } else {
            openExam(paper.getT_id());
        }
    }
}
