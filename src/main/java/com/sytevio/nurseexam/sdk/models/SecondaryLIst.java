/*
 * Describes one secondary-level entry read from JSON and keeps every value as a string, ids
 * included. valueof copies d_f_id, d_s_id, d_name, version and questionupdate through the setters.
 * state is not part of that mapping and changes only through setState.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondaryLIst implements Serializable {
    private static final long serialVersionUID = 1L;
    private String d_f_id;
    private String d_s_id;
    private String d_name;
    private String version;
    private String questionupdate;
    /**
     * valueof does not read this field, so it stays null until setState is called.
     */
    private String state;


    /**
     * Null input returns null. Each getString throws JSONException when its key is missing, so any
     * object returned has had all five mapped fields set, and no number conversion takes place.
     */
    public static SecondaryLIst valueof(JSONObject obj) throws JSONException {
        if (obj == null) {// 空对象
            return null;
        }
        SecondaryLIst se = new SecondaryLIst();
        se.setD_f_id(obj.getString("d_f_id"));
        se.setD_s_id(obj.getString("d_s_id"));
        se.setD_name(obj.getString("d_name"));
        se.setVersion(obj.getString("version"));
        se.setQuestionupdate(obj.getString("questionupdate"));
        return se;
    }

    public String getD_f_id() {
        return d_f_id;
    }

    public String getD_name() {
        return d_name;
    }

    public String getD_s_id() {
        return d_s_id;
    }

    public String getQuestionupdate() {
        return questionupdate;
    }

    public String getState() {
        return state;
    }

    public String getVersion() {
        return version;
    }

    public void setD_f_id(String dFId) {
        d_f_id = dFId;
    }

    public void setD_name(String dName) {
        d_name = dName;
    }

    public void setD_s_id(String dSId) {
        d_s_id = dSId;
    }

    public void setQuestionupdate(String questionupdate) {
        this.questionupdate = questionupdate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
