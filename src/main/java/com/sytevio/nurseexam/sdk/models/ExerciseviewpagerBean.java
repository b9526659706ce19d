/*
 * Holds the title, answer and analysis of one exercise page as three strings. They are written
 * only through the setters and read back unchanged, with no parsing or checks.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

public class ExerciseviewpagerBean implements Serializable {
    /**
     * All three fields stay null until their setters run, and no getter supplies a default.
     */
    private String mTitle;
    private String mAnswer;
    private String mAnalysis;

    public String getmAnalysis() {
        return mAnalysis;
    }

    public String getmAnswer() {
        return mAnswer;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmAnalysis(String mAnalysis) {
        this.mAnalysis = mAnalysis;
    }

    public void setmAnswer(String mAnswer) {
        this.mAnswer = mAnswer;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
