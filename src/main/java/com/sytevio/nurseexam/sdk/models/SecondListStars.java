/*
 * Describes one entry read from JSON. valueof maps the t_ keys to id, pre, price, time, two
 * titles, tupd, type and total score. mNumStars and mtypes are outside that mapping and are filled
 * by callers through their setters. Price and total score arrive as strings and are converted to
 * float while parsing.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondListStars implements Serializable {
    private static final long serialVersionUID = 1L;
    private String mTupd;
    private String mTitle1;
    private String mTitle2;
    private int mPre;
    private float mPrice;
    private int mTime;
    private int mType;
    private int mId;
    /**
     * Not set by valueof, so it stays 0 until setmNumStars is called.
     */
    private int mNumStars;
    private float totalScore;
    /**
     * Separate from mType despite the similar name, and written only by setMtypes.
     */
    private int mtypes;

    /**
     * Static accessor that exposes the serialVersionUID constant, 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Null input returns null. Missing keys throw JSONException. t_pri and t_sco are read as
     * strings and parsed with Float.parseFloat, so a non-numeric value throws
     * NumberFormatException instead. Example: t_pri "12.5" and t_sco "100" give mPrice 12.5f and
     * totalScore 100.0f.
     */
    public static SecondListStars valueof(final JSONObject obj) throws JSONException {
        if (obj == null) {// 空对象
            return null;
        }
        SecondListStars tm = new SecondListStars();
        tm.setmId(obj.getInt("t_id"));
        // The t_fre key fills mPre, so the key and field names do not match.
        tm.setmPre(obj.getInt("t_fre"));
        tm.setmPrice(Float.parseFloat(obj.getString("t_pri")));
        tm.setmTime(obj.getInt("t_time"));
        tm.setmTitle1(obj.getString("t_tit_1"));
        tm.setmTitle2(obj.getString("t_tit_2"));
        tm.setmTupd(obj.getString("t_upd"));
        tm.setmType(obj.getInt("t_type"));
        tm.setTotalScore(Float.parseFloat(obj.getString("t_sco")));
        return tm;
    }

    public int getMtypes() {
        return mtypes;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public int getmId() {
        return mId;
    }

    public int getmNumStars() {
        return mNumStars;
    }

    public int getmPre() {
        return mPre;
    }

    public float getmPrice() {
        return mPrice;
    }

    public int getmTime() {
        return mTime;
    }

    public String getmTitle1() {
        return mTitle1;
    }

    public String getmTitle2() {
        return mTitle2;
    }

    public String getmTupd() {
        return mTupd;
    }

    public int getmType() {
        return mType;
    }

    public void setMtypes(int mtypes) {
        this.mtypes = mtypes;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }



    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmNumStars(int mNumStars) {
        this.mNumStars = mNumStars;
    }

    public void setmPre(int mPre) {
        this.mPre = mPre;
    }

    public void setmPrice(float mPrice) {
        this.mPrice = mPrice;
    }

    public void setmTime(int mTime) {
        this.mTime = mTime;
    }

    public void setmTitle1(String mTitle1) {
        this.mTitle1 = mTitle1;
    }

    public void setmTitle2(String mTitle2) {
        this.mTitle2 = mTitle2;
    }

    public void setmTupd(String mTupd) {
        this.mTupd = mTupd;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

}
