/*
 * Handles a SecondaryListResponse reply for MainActivity3. A successful reply with a non-empty
 * list records its version on the activity and in the secThr_version preference. It then replaces
 * the SecThirBankDB rows with that list. A successful reply with a null or empty list changes
 * nothing, and a failed reply only shows the server message.
 */
package com.sytevio.nyclen;

import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.SecondaryListResponse;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.SecondaryLIst;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;
import com.sytevio.nurseexam.utils.PrefsUtils;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

class ThirdBankResultCallback implements ResultCallback {
    final MainActivity3 activity;

    ThirdBankResultCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(BaseResponse baseResponse) {
        if (baseResponse != null && baseResponse.getRet() == BaseResponse.RET_SUCCESSED) {
            SecondaryListResponse secondListsResponse = (SecondaryListResponse) baseResponse;
            List<SecondaryLIst> secondListlist = secondListsResponse.getSecondaryLIsts();
            // The version and the table are written only inside this check. An empty or missing
            // list therefore keeps the old version and the old rows together instead of recording
            // a version with no rows.
            if (secondListlist != null && secondListlist.size() != 0) {
                // The activity field is set first and the same value is then written to the
                // preference, so the two match.
                activity.version = secondListsResponse.getmVersion();
                PrefsUtils.putPref(activity, "secThr_version", "Version", activity.version);
                //不存在数据先插入数据
                if (DataDBHelp.isEmptyForTable(activity, SecThirBankDB.class)) {
                    // When the table is empty, the clear step is skipped; either branch leaves the
                    // table holding exactly this list.
                    DataDBHelp.addSecThirDb(activity, secondListlist);
                } else {
		            /*删除所有数据*/
                    DataDBHelp.clearTableData(activity, SecThirBankDB.class);
		            /*添加最新数据*/
                    DataDBHelp.addSecThirDb(activity, secondListlist);
                }
            }
        } else if (baseResponse.getRet() == 4025) {
            // A ret of 4025 and other failure codes both only toast the message; the version and
            // the stored rows are not changed.
            ToastUtils.showShortToast(baseResponse.getMsg());
        } else {
            ToastUtils.showShortToast(baseResponse.getMsg());
        }
    }
}
