/*
 * Carries a module's display data: string ids, an int id, a name, a string flag and an already
 * decoded Bitmap logo. Everything is set and read through plain accessors, with no JSON parsing or
 * checks.
 */
package com.sytevio.nurseexam.sdk.models;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MainpagerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String mF_id;
    private String _id;
    /**
     * Unlike _id and mF_id, this id is an int, so it reads 0 until setmId is called.
     */
    private int mId;
    // 模块名称
    private String modulename;
    /**
     * Read and written through getFlag and setFlag, which drop the m prefix the other accessors
     * keep.
     */
    private String mFlag;
    //模块图片
    private Bitmap modulelogo1;

    public String getFlag() {
        return mFlag;
    }

    public Bitmap getModulelogo1() {
        return modulelogo1;
    }

    public String getModulename() {
        return modulename;
    }

    public String get_id() {
        return _id;
    }

    public String getmF_id() {
        return mF_id;
    }

    public int getmId() {
        return mId;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public void setModulelogo1(Bitmap modulelogo1) {
        this.modulelogo1 = modulelogo1;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setmF_id(String mFId) {
        mF_id = mFId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

}
