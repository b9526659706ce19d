/*
 * Holds an int id, a title and an answer for one item, read and written only through plain
 * accessors.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

public class TitleItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A primitive, so it reads 0 until setmId is called, while the two strings start null.
     */
    private int mId;
    private String mTilte;
    private String mAnswer;

    public String getmAnswer() {
        return mAnswer;
    }

    public int getmId() {
        return mId;
    }

    public String getmTilte() {
        return mTilte;
    }

    public void setmAnswer(String mAnswer) {
        this.mAnswer = mAnswer;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmTilte(String mTilte) {
        this.mTilte = mTilte;
    }

}
