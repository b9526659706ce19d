/*
 * Holds the details of a newer app release, filled from a JSON object by valueOf and read back
 * through the getters; valueOf fills each field through the setters.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版本更新信息
 */
public class Update implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;// 新版本下载地址
    private String description;// 新版本更新介绍
    private String size;// 新版本大小
    private String newVersionName;// 新版本名称
    private int newVersionCode;// 新版本号

    /**
     * Returns null for a null object. Otherwise all five keys (version, name, url, content and
     * size) must be present, because getInt and getString throw JSONException on a missing key, so
     * one absent key fails the whole parse instead of leaving a field unset.
     */
    public static Update valueOf(JSONObject json) throws JSONException {
        if (json == null)
            return null;
        Update update = new Update();
        // The JSON keys differ from the field names: version fills the version code, name fills
        // the version name and content fills the description.
        update.setNewVersionCode(json.getInt("version"));
        update.setNewVersionName(json.getString("name"));
        update.setUrl(json.getString("url"));
        update.setDescription(json.getString("content"));
        update.setSize(json.getString("size"));
        return update;
    }

    public String getDescription() {
        return description;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;

    }
}
