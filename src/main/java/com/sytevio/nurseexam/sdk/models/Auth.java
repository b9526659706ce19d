/*
 * Holds the login token and user name that valueOf parses from a server JSON object.
 */
package com.sytevio.nurseexam.sdk.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录凭证：服务器下发的 token 与用户名
 */
public class Auth {
    private String token;
    private String name;

    /**
     * Returns null for a null object. Both keys are required.
     */
    public static Auth valueOf(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        Auth auth = new Auth();
        // org.json getString throws JSONException when a key is absent, so a reply missing either
        // key yields no Auth.
        auth.setToken(object.getString("token"));
        auth.setName(object.getString("name"));
        return auth;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName(String name) {
        this.name = name;
    }
}
