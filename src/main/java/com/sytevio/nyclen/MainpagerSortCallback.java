package com.sytevio.nyclen;

import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.base.MainpagerResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.Collections;

class MainpagerSortCallback implements ResultCallback {
    final MainActivity3 activity;

    MainpagerSortCallback(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(BaseResponse baseResponse) {
        if (baseResponse != null && baseResponse.getRet() == BaseResponse.RET_SUCCESSED) {
            MainpagerResponse mainpagerResponse = (MainpagerResponse) baseResponse;
            // Collections.sort reorders the response's own list in place, ascending by flag. The
            // sort is stable, so items with equal flags keep the server's order.
            Collections.sort(mainpagerResponse.getMainpaers(), new MainpagerFlagComparator(activity));
        } else if (baseResponse.getRet() == 4025) {
            // Ret 4025 and other failures behave alike: only the message is shown.
            ToastUtils.showShortToast(baseResponse.getMsg());
        } else {
            ToastUtils.showShortToast(baseResponse.getMsg());
        }
    }
}
