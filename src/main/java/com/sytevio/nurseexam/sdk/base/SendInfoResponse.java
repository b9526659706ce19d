/*
 * Parses the data.informations object of a successful reply into a SendInfo.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.SendInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SendInfoResponse extends BaseResponse {

	private SendInfo sendInfo;

	public SendInfo getSendInfo() {
		return sendInfo;
	}

	public void setSendInfo(SendInfo sendInfo) {
		this.sendInfo = sendInfo;
	}

	public void fromJson(JSONObject json) {
		// Called before the null check below; BaseResponse ignores a null json itself, so ret
		// stays RET_FAILD.
		super.fromJson(json);
		if (json != null) {
			if (getRet() == BaseResponse.RET_SUCCESSED) {
				try {
					JSONObject data = json.getJSONObject("data");
					JSONObject informations = data.getJSONObject("informations");
					sendInfo = SendInfo.valueOf(informations);
				} catch (JSONException e) {
					this.setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
}
