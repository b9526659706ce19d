/*
 * Sits between ApiResponseHandler and the caller for endpoints that need a login. A reply with ret
 * 4007 clears the stored login, shows a toast and opens the login screen. The result is then
 * passed to the caller, as for every reply.
 */
package com.sytevio.nurseexam.sdk.auth;

import com.sytevio.nurseexam.sdk.base.BaseResponse;
import com.sytevio.nurseexam.utils.ToastUtils;

// 封装 ResultCallback，检测 4007 异常
class ReloginCallback implements ResultCallback {
    private final ResultCallback callback;
    final ExamApi api;

    ReloginCallback(ExamApi api, ResultCallback callback) {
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
        // 捕获未登录类型异常，清除登录信息并提示用户重新登录
        if (response.getRet() == 4007) {
            // 清空原有的登录授权信息，此处会将登录信息清空
            api.clearAuth();
            // 启动登录界面
            ToastUtils.showShortToast("用户登录信息验证失败，请重新登录后重试");
            // api.context is set only by ExamApi.init; openLoginScreen uses it as the Context to
            // start the login activity.
            api.openLoginScreen(api.context);
        }

        if (callback != null) {
            callback.onResult(response);
        }
    }

}
