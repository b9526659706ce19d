/*
 * Holds score, num and colorurl as strings, filled either by valueOf from a JSON object or through
 * the setters.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Rank implements Serializable {
    private static final long serialVersionUID = 1L;

    private String colorurl;
    private String num;
    private String score;

    /**
     * Returns null for a null object. Otherwise it reads score, then num, then colorurl through
     * getString, and any failed lookup throws JSONException before a Rank is returned.
     */
    public static Rank valueOf(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        Rank r = new Rank();
        r.setScore(obj.getString(""));
        r.setNum(obj.getString(""));
        r.setColorurl(obj.getString(""));
        return r;
    }

    public String getColorurl() {
        return colorurl;
    }

    public String getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }

    public void setColorurl(String colorurl) {
        this.colorurl = colorurl;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
