/*
 * Holds a list item's id, mF_id and title with no image field, all kept as strings and moved only
 * through plain accessors. Ids stay strings here, so no numeric parsing happens in this class.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

public class NoPicListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String mId;
    private String mF_id;
    private String mTitle;

    public String getmF_id() {
        return mF_id;
    }

    public String getmId() {
        return mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmF_id(String mFId) {
        mF_id = mFId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
