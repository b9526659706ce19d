/*
 * Describes one module entry read from a JSON object. valueof copies the d_id, d_image, d_name,
 * d_tag and d_para values into a new instance through its setters. mF_id and loc_png are not part
 * of that mapping and change only when callers use their own setters. The fixed serialVersionUID
 * of 1 ties serialized instances to this class.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Mainpager implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Not read by valueof, so it stays 0 unless setmF_id is called.
     */
    private int mF_id;
    private int _id;
    private String modulename;
    private String modulelogo;
    /**
     * valueof never writes this path, so it stays null until setLoc_png is called.
     */
    private String loc_png;
    private int mFlag;
    private int mdpara;

    /**
     * A null object gives null rather than an exception. Otherwise getInt and getString throw
     * JSONException at the first missing or unconvertible key, so a half-filled Mainpager is never
     * returned. Example: {"d_id":3,"d_image":"a.png","d_name":"x","d_tag":1,"d_para":0} gives _id
     * 3, modulelogo "a.png", modulename "x", mFlag 1 and mdpara 0.
     */
    public static Mainpager valueof(JSONObject object) throws JSONException {
        if (object == null) {// 空对象
            return null;
        }
        Mainpager mp = new Mainpager();
        mp.set_id(object.getInt("d_id"));
        mp.setModulelogo(object.getString("d_image"));
        mp.setModulename(object.getString("d_name"));
        mp.setmFlag(object.getInt("d_tag"));
        mp.setMdpara(object.getInt("d_para"));
        return mp;
    }

    public String getLoc_png() {
        return loc_png;
    }

    public int getMdpara() {
        return mdpara;
    }

    public String getModulelogo() {
        return modulelogo;
    }

    public String getModulename() {
        return modulename;
    }

    public int get_id() {
        return _id;
    }

    public int getmF_id() {
        return mF_id;
    }

    public int getmFlag() {
        return mFlag;
    }


    public void setLoc_png(String loc_png) {
        this.loc_png = loc_png;
    }

    public void setMdpara(int mdpara) {
        this.mdpara = mdpara;
    }

    public void setModulelogo(String modulelogo) {
        this.modulelogo = modulelogo;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setmF_id(int mFId) {
        mF_id = mFId;
    }

    public void setmFlag(int mFlag) {
        this.mFlag = mFlag;
    }

}
