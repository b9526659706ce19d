/*
 * Wraps the caller's callback for registration. On a successful AuthResponse it clears the stored
 * login, then saves the new Auth. Every result and completion is forwarded to the caller when one
 * was given.
 */
package com.sytevio.nurseexam.sdk.auth;

import com.sytevio.nurseexam.sdk.base.AuthResponse;
import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.sdk.models.Auth;

class LoginSaveCallback implements ResultCallback {
    private final ResultCallback callback;
    final ExamApi api;

    LoginSaveCallback(ExamApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onResult(BaseResponse response) {
        // 监听登录包，如果登录成功，则将登录信息存储到系统中
        if (response.getRet() == BaseResponse.RET_SUCCESSED && response instanceof AuthResponse) {
            Auth auth = ((AuthResponse) response).getAuth();

            // 删除现有的 auth 信息如果有新的 auth 信息
            api.clearAuth();
            // clearAuth above always runs, while saveAuth skips a null Auth, so a success reply
            // without an Auth leaves the user logged out.
            api.saveAuth(auth);
        }

        if (callback != null) {
            callback.onResult(response);
        }
    }

}
