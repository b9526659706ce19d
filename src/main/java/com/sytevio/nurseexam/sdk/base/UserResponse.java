/*
 * Parses a successful reply's whole data object into a User.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.User;

import org.json.JSONObject;

public class UserResponse extends BaseResponse {

	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void fromJson(JSONObject json) {
		if (json != null) {
			super.fromJson(json);
			if (getRet() == BaseResponse.RET_SUCCESSED) {
				try {
					JSONObject object = json.getJSONObject("data");
					this.user = User.valueOf(object);
				} catch (Exception e) {
					e.printStackTrace();
					this.setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
				}
			}
		}
	}
}
