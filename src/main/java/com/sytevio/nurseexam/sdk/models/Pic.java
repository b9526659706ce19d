/*
 * Tracks one image through upload: its id, uri, progress percentage, and separate flags for
 * success and failure, all changed only through setters.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

/**
 * 图片类
 */
public class Pic implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String uri;
    private int percent;// 进度, 0~100
    /**
     * isUploaded and isUploadFaild are independent flags that both start false, and nothing here
     * keeps them mutually exclusive.
     */
    private boolean isUploaded = false;
    private boolean isUploadFaild;

    public int getId() {
        return id;
    }

    public int getPercent() {
        return percent;
    }

    public String getUri() {
        return uri;
    }

    public boolean isUploadFaild() {
        return isUploadFaild;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * No clamping happens here, so a value outside the 0 to 100 range noted on the field is stored
     * as given.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setUploadFaild(boolean isUploadFaild) {
        this.isUploadFaild = isUploadFaild;
    }

    public void setUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

}
