package com.sytevio.nyclen;

import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.UpdateResponse;
import com.sytevio.nurseexam.sdk.models.Update;

class UpdateResultCallback implements ResultCallback {
    final MainActivity2 activity;

    UpdateResultCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(BaseResponse baseResponse) {
        if (baseResponse.getRet() == BaseResponse.RET_SUCCESSED) {
            UpdateResponse update = (UpdateResponse) baseResponse;
            Update lastUpdate = update.getUpdate();
            if (lastUpdate != null) {
                // lastTitle holds the share address used by ShareClickListener. A null Update
                // leaves the previous value in place.
                activity.lastTitle = lastUpdate.getUrl();//记录分享地址
            }
            // The update dialog depends only on isNeedUpdate, not on whether lastTitle was set.
            if (update.isNeedUpdate()) {
                activity.showUpdateDialog(update.getUpdate());
            }
        }
    }
}
