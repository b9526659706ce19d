/*
 * Adapts a ResultCallback into two callbacks chosen by the reply's ret code, and leaves onComplete
 * empty for subclasses to override.
 */
package com.sytevio.nurseexam.sdk.auth;

import com.sytevio.nurseexam.sdk.base.BaseResponse;

/**
 * Turns a reply into success(message) when ret is 0, else failure(ret, message).
 */
public abstract class HttpCallBackAdapter implements ResultCallback {

    public abstract void success(String message);

    public abstract void failure(int errorCode, String message);

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(BaseResponse response) {
        // Any other ret, even one not known here, goes to failure with that code.
        if (response.getRet() == BaseResponse.RET_SUCCESSED) {
            success(response.getMsg());
        } else {
            failure(response.getRet(), response.getMsg());
        }
    }
}
