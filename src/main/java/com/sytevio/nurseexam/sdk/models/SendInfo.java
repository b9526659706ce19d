/*
 * Holds one notice's content and date, parsed by valueOf from a server JSON object. It has no
 * setters, so it cannot be changed once built.
 */
package com.sytevio.nurseexam.sdk.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器推送的通知：内容与日期
 */
public class SendInfo {
    private String content;
    private String date;

    /**
     * Returns null for a null object. Both keys are required.
     */
    public static SendInfo valueOf(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        SendInfo info = new SendInfo();
        // A missing key makes getString throw.
        info.content = object.getString("content");
        info.date = object.getString("date");
        return info;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
