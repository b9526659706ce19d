/*
 * Receives the past-paper list reply for MainActivity2. On success it saves the reply's version
 * under the secPast_version preference before it writes the table. A ret of 4025 shows the message
 * and still opens SecondQuestionsBank21, and leaves the SecExamDB rows as they are. Other failures
 * show the message and open nothing.
 */
package com.sytevio.nyclen;

import android.content.Intent;

import com.sytevio.nurseexam.activity.SecondQuestionsBank21;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.SecondListStarsResponse;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.utils.PrefsUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

/**
 * Handles the past-paper list reply. On success it replaces the SecExamDB rows with the returned
 * lists and then opens SecondQuestionsBank21 with categoryName.
 */
class SecondBank21ResultCallback implements ResultCallback {
    /**
     * Set once at construction and passed to SecondQuestionsBank21 as its EXTRA_KEY on each path
     * that opens it.
     */
    private final String categoryName;
    final MainActivity2 activity;

    SecondBank21ResultCallback(MainActivity2 activity, String categoryName) {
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
            // SecondSimulationResultCallback writes the same secPast_version key, so the version
            // stored is the one from whichever of the two replies arrived last.
            PrefsUtils.putPref(activity, "secPast_version", "Version", secondListsResponse.getmVersion());
            //不存在数据先插入数据
            if (DataDBHelp.isEmptyForTable(activity, SecExamDB.class)) {
                /*初始化题库*/
                DataDBHelp.addSecExamDb(activity, secondListsResponse.getSecondLists());
                // Both branches leave the table holding exactly the returned lists and open the
                // same screen. The only difference is whether old rows are cleared first.
                Intent intent = new Intent(activity, SecondQuestionsBank21.class);
                intent.putExtra(SecondQuestionsBank21.EXTRA_KEY, categoryName);
                // Prints the category name to standard output before the screen opens.
                System.out.println("dddddddddddddddd" + categoryName);
                activity.startActivity(intent);
            } else {
		/*删除所有数据*/
                DataDBHelp.clearTableData(activity, SecExamDB.class);
		/*添加最新数据*/
                DataDBHelp.addSecExamDb(activity, secondListsResponse.getSecondLists());
                Intent intent = new Intent(activity, SecondQuestionsBank21.class);
                intent.putExtra(SecondQuestionsBank21.EXTRA_KEY, categoryName);
                activity.startActivity(intent);
            }
        } else if (response.getRet() == 4025) {
            ToastUtils.showShortToast(response.getMsg());
            // Under 4025 the screen opens without any table write, so whatever SecExamDB rows were
            // stored before stay in place.
            Intent intent = new Intent(activity, SecondQuestionsBank21.class);
            intent.putExtra(SecondQuestionsBank21.EXTRA_KEY, categoryName);
            activity.startActivity(intent);
        } else {
            // Other failure codes end here with only the toast, and the screen is not opened.
            ToastUtils.showShortToast(response.getMsg());
        }
    }
}
