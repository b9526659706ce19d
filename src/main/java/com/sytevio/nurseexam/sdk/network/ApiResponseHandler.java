/*
 * Turns async-http JSON callbacks into a filled BaseResponse that is delivered to a
 * ResultCallback. Each success or failure callback writes a code and message into the one response
 * object and then calls onResult with it; onFinish separately calls onComplete. Only a JSON object
 * with status 200 is parsed through fromJson. Plain-string and array successes count as a data
 * format error, and every failure is sorted into timeout or HTTP error by its status code.
 */
package com.sytevio.nurseexam.sdk.network;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.sytevio.nurseexam.sdk.auth.ResultCallback;
import com.sytevio.nurseexam.sdk.base.BaseResponse;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResponseHandler extends JsonHttpResponseHandler {

    /**
     * One response object is changed in place by every callback and passed to the listener, so
     * reusing a handler writes into the same object again.
     */
    private BaseResponse response;
    protected ResultCallback listener;

    /**
     * Both arguments are checked here so the callbacks can use them without null checks; a null
     * one throws IllegalArgumentException.
     */
    public ApiResponseHandler(BaseResponse response, ResultCallback listener) {
        super();

        if (response == null) {
            throw new IllegalArgumentException("必须传入有效的Response对象");
        }

        if (listener == null) {
            throw new IllegalArgumentException("必须传入有效的OnResponseListener对象");
        }

        this.response = response;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        this.listener.onComplete();
    }

    /**
     * Prefers the cause's message over the throwable's own; for status 500 with a wrapped cause,
     * the text contains 500 and the cause's message. With no throwable the reason part is blank,
     * and a null message appears as null.
     */
    private String buildErrorMessage(int statusCode, Throwable throwable) {
        String reason = "";

        if (throwable != null) {
            Throwable cause = throwable.getCause();

            reason = cause != null ? cause.getMessage() : throwable.getMessage();
        }

        return "HTTP状态码: " + statusCode + " 异常Throwable: " + reason;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        super.onSuccess(statusCode, headers, responseString);

        this.response.setRetMsg(BaseResponse.RET_DATA_FORMAT_ERROR, "服务器返回数据错误");
        this.listener.onResult(this.response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);

        // Status 0 means no HTTP status arrived, so it is reported as RET_TIME_OUT; any other
        // code, such as 404, is reported as RET_HTTP_ERROR. The other two onFailure overloads
        // apply the same rule.
        if (statusCode == 0) {
            this.response.setRetMsg(BaseResponse.RET_TIME_OUT, buildErrorMessage(statusCode, throwable));
        } else {
            this.response.setRetMsg(BaseResponse.RET_HTTP_ERROR, buildErrorMessage(statusCode, throwable));
        }

        this.listener.onResult(this.response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

        if (statusCode == 0) {
            this.response.setRetMsg(BaseResponse.RET_TIME_OUT, buildErrorMessage(statusCode, throwable));
        } else {
            this.response.setRetMsg(BaseResponse.RET_HTTP_ERROR, buildErrorMessage(statusCode, throwable));
        }

        this.listener.onResult(this.response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

        if (statusCode == 0) {
            this.response.setRetMsg(BaseResponse.RET_TIME_OUT, buildErrorMessage(statusCode, throwable));
        } else {
            this.response.setRetMsg(BaseResponse.RET_HTTP_ERROR, buildErrorMessage(statusCode, throwable));
        }

        this.listener.onResult(this.response);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);

        this.response.setRetMsg(BaseResponse.RET_DATA_FORMAT_ERROR, "服务器返回数据错误");
        this.listener.onResult(this.response);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        // A JSON object that arrives with a non-200 success status, such as 201, is not parsed and
        // is marked RET_FAILD.
        if (statusCode == HttpStatus.SC_OK) {
            this.response.fromJson(response);
        } else {
            this.response.setRetMsg(BaseResponse.RET_FAILD, "内部错误，请联系开发者");
        }

        this.listener.onResult(this.response);
    }
}
