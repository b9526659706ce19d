/*
 * Receives the simulation list reply for MainActivity2. On success it first saves the reply's
 * version under the secPast_version preference, the same key the past-paper callback writes, so
 * the last reply of either kind sets it. A ret of 4025 shows the message and still opens
 * SecondQuestionsSimulation, and leaves the SecSimulationDB rows untouched. Other failures show
 * the message and open nothing.
 */
package com.sytevio.nyclen;

import android.content.Intent;

import com.sytevio.nurseexam.activity.SecondQuestionsSimulation;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.SecondListStarsResponse;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.utils.PrefsUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * Handles the simulation list reply. On success it replaces the SecSimulationDB rows with the
 * returned lists and then opens SecondQuestionsSimulation with categoryName.
 */
class SecondSimulationResultCallback implements ResultCallback {
    /**
     * Set once at construction and passed to SecondQuestionsSimulation as its EXTRA_KEY on each
     * path that opens it.
     */
    private final String categoryName;
    final MainActivity2 activity;

    SecondSimulationResultCallback(MainActivity2 activity, String categoryName) {
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(BaseResponse response) {
        if (response != null && response.getRet() == BaseResponse.RET_SUCCESSED) {
            SecondListStarsResponse secondListsResponse = (SecondListStarsResponse) response;
            // The version is written before the table. On the success path it is therefore stored
            // even before the new rows are in place.
            PrefsUtils.putPref(activity, "secPast_version", "Version", secondListsResponse.getmVersion());
            //不存在数据先插入数据
            if (DataDBHelp.isEmptyForTable(activity, SecSimulationDB.class)) {
                /*初始化题库*/
                DataDBHelp.addSecSimulationDB(activity, secondListsResponse.getSecondLists());
                // Both branches end with the table holding only the returned lists and open the
                // same screen. They differ only in whether existing rows are cleared first.
                Intent intent = new Intent(activity, SecondQuestionsSimulation.class);
                intent.putExtra(SecondQuestionsSimulation.EXTRA_KEY, categoryName);
                activity.startActivity(intent);
            } else {
		/*删除所有数据*/
                DataDBHelp.clearTableData(activity, SecSimulationDB.class);
		/*添加最新数据*/
                DataDBHelp.addSecSimulationDB(activity, secondListsResponse.getSecondLists());
                Intent intent = new Intent(activity, SecondQuestionsSimulation.class);
                intent.putExtra(SecondQuestionsSimulation.EXTRA_KEY, categoryName);
                activity.startActivity(intent);
            }
        } else if (response.getRet() == 4025) {
            ToastUtils.showShortToast(response.getMsg());
            // Under 4025 the screen still opens, and no table write happens, so the rows from any
            // earlier successful reply remain.
            Intent intent = new Intent(activity, SecondQuestionsSimulation.class);
            intent.putExtra(SecondQuestionsSimulation.EXTRA_KEY, categoryName);
            activity.startActivity(intent);
        } else {
            // Other failure codes stop after the toast, and the simulation screen is not opened.
            ToastUtils.showShortToast(response.getMsg());
        }
    }
}
