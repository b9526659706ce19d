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
            UpdateResponse updateResponse = (UpdateResponse) baseResponse;
            Update update = updateResponse.getUpdate();
            if (update != null) {
                // shareUrl holds the share address used by ShareClickListener. A null Update
                // leaves the previous value in place.
                activity.shareUrl = update.getUrl();//记录分享地址
            }
            // The update dialog depends only on isNeedUpdate, not on whether shareUrl was set.
            if (updateResponse.isNeedUpdate()) {
                activity.showUpdateDialog(updateResponse.getUpdate());
            }
        }
    }
}
