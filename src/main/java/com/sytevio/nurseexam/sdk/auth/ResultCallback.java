package com.sytevio.nurseexam.sdk.auth;

import com.sytevio.nurseexam.sdk.base.BaseResponse;

/**
 * 网路访问结果的回调函数，所有库函数的调用都会返回一个 BaseResponse 的数据包
 * 对于包含额外信息的 API，如 AuthResponse，仍然以回调的形式将对应的 auth 信息返回回来
 */
public interface ResultCallback {
    /**
     * Forwarded by every wrapper in this package whether or not auth changed.
     */
    void onComplete();

    void onResult(BaseResponse response);
}
