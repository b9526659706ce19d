/*
 * Persists the login token and user name in the private auth_info SharedPreferences file; load
 * rebuilds an Auth from it, save overwrites both keys and clear wipes the whole file.
 */
package com.sytevio.nurseexam.sdk.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytevio.nurseexam.sdk.models.Auth;

public class AuthInfoStorage {

    private Context context;

    public AuthInfoStorage(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("SPAuthInfoStorage 初始化错误！无效的context");
        }

        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("auth_info", Context.MODE_PRIVATE);
    }

    public Auth load() {
        SharedPreferences preferences = getPreferences();
        Auth auth = null;

        // Only the token key decides whether anything was saved: with no token, load returns null,
        // and a missing userName falls back to blank.
        if (preferences.contains("token")) {
            auth = new Auth();
            auth.setToken(preferences.getString("token", ""));
            auth.setName(preferences.getString("userName", ""));
        }

        return auth;
    }

    public void save(Auth auth) {
        if (auth != null) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString("token", auth.getToken());
            editor.putString("userName", auth.getName());
            // commit writes synchronously, and a null auth skips the write entirely.
            editor.commit();
        }
    }

    public void clear() {
        getPreferences().edit().clear().commit();
    }
}
