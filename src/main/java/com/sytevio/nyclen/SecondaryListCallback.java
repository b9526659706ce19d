/*
 * Stores the third-level bank directory that MainActivity2.loadThirdBankData requests. A
 * successful, non-empty reply replaces the SecThirBankDB rows and saves its version under
 * secThr_version, which the next request sends. A successful reply with an empty or null list
 * changes nothing.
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

class SecondaryListCallback implements ResultCallback{
    final MainActivity2 activity;

    SecondaryListCallback(MainActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void onResult(BaseResponse event) {
        if (event != null && event.getRet() == BaseResponse.RET_SUCCESSED) {
            SecondaryListResponse allResponse = (SecondaryListResponse) event;
            List<SecondaryLIst> list = allResponse.getSecondaryLIsts();
            if (list != null && list.size() != 0) {
                // The activity's shared version field is overwritten too; it is the same field the
                // load methods set before each request.
                activity.version = allResponse.getmVersion();
                PrefsUtils.putPref(activity, "secThr_version", "Version", activity.version);
                // Both branches end with only this reply's rows in the table, because a non-empty
                // table is cleared first.
                if (DataDBHelp.isEmptyForTable(activity, SecThirBankDB.class)) {
                    DataDBHelp.addSecThirDb(activity, list);
                } else {
                    DataDBHelp.clearTableData(activity, SecThirBankDB.class);
                    DataDBHelp.addSecThirDb(activity, list);
                }
            }

        } else if (event.getRet() == 4025) {
            ToastUtils.showShortToast(event.getMsg());
        } else {
            ToastUtils.showShortToast(event.getMsg());
        }
    }

    @Override
    public void onComplete() {

    }
}
