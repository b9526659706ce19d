/*
 * Shows the server's notice in a dialog on MainActivity2. On a successful reply it casts the
 * response to SendInfoResponse and passes the notice content and date to DialogUtils.
 */
package com.sytevio.nyclen;

import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.SendInfoResponse;
import com.sytevio.nurseexam.sdk.models.SendInfo;
import com.sytevio.nurseexam.utils.DialogUtils;

class NoticeCallback implements ResultCallback{
    final MainActivity2 activity;

    NoticeCallback(MainActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(BaseResponse event) {
        // Any other result code shows nothing, and onComplete has no work.
        if (event.getRet() == BaseResponse.RET_SUCCESSED) {
            SendInfoResponse response = (SendInfoResponse) event;
            SendInfo sendInfo = response.getSendInfo();
            String content = sendInfo.getContent();
            String date = sendInfo.getDate();
            DialogUtils.showNoticeDialog(activity, content, date);
        }
    }

    @Override
    public void onComplete() {

    }
}
