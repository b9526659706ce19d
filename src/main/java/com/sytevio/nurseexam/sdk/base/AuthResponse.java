/*
 * Parses a reply whose data.auth object becomes an Auth, but only once the shared ret field, read
 * by BaseResponse, reports success.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.Auth;

import org.json.JSONObject;

public class AuthResponse extends BaseResponse {

    private Auth auth;

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public void fromJson(JSONObject json) {
        if (json != null) {
            super.fromJson(json);
            // If anything here fails, including Auth.valueOf throwing, the response becomes
            // RET_PARSE_JSON_ERROR with the exception text as msg, and auth stays unset.
            if (getRet() == BaseResponse.RET_SUCCESSED) {
                try {
                    JSONObject object = json.getJSONObject("data");
                    JSONObject object_auth = object.getJSONObject("auth");
                    this.auth = Auth.valueOf(object_auth);
                } catch (Exception e) {
                    this.setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
