/*
 * Holds the status code and message shared by every server reply and turns the code into text that
 * can be shown to the user. Each subclass calls fromJson here first and parses its own data object
 * only when ret equals RET_SUCCESSED.
 */
package com.sytevio.nurseexam.sdk.base;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {

	public static int RET_SUCCESSED = 0;
	public static int RET_FAILD = -1;
	public static int RET_TIME_OUT = 1; // 连接超时
	public static int RET_HTTP_ERROR = 2; // HTTP错误
	public static int RET_DATA_FORMAT_ERROR = 3; // 数据格式不正确
	public static int RET_PARSE_JSON_ERROR = 4;// 解析json
    public static int RET_URI_INVALID = 5; // Uri不能正确解析
	/**
	 * Starts as RET_FAILD, so a null reply, or one whose fields were never read, never counts as
	 * success.
	 */
	protected int ret = RET_FAILD;
	protected String msg;

	public void fromJson(JSONObject json) {
		if (json != null) {
			try {
				this.ret = json.getInt("ret");
				this.msg = json.getString("msg");
			} catch (JSONException e) {
				e.printStackTrace();
				// A missing ret or msg key turns the whole response into a parse error, so no
				// subclass parses data.
				this.setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
			}
		}
	}

	public String getMsg() {
		// Codes above 1000 return the server's own msg, and RET_TIME_OUT gives a timeout text.
		// Other nonzero codes below 1000 give a generic retry text. For example, ret 1002 returns
		// msg as sent, while ret 4 from a parse error returns the generic text.
		if (this.ret > 1000) {
			return this.msg;
		} else if (this.ret == RET_TIME_OUT) {
			return "连接超时，请检查网络后重试";
		} else if (this.ret < 1000 && this.ret != RET_SUCCESSED) {
			return "请求出错，请重试";
		} else {
			return "请求成功";
		}
	}

	public int getRet() {
		return ret;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setRetMsg(int ret, String msg) {
		this.ret = ret;
		this.msg = msg;
	}
}
