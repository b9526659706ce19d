/*
 * Represents one exam question together with the user's own progress on it. valueof fills the
 * question content from a JSON object: ids, the string type, title, six option strings, answer,
 * score, analysis, category id, picture path, difficulty, the int type, the q_Common, q_MaxNum and
 * q_CurrentNum values, and the testext flag. The progress and note fields, mClassify, mOptions,
 * isAnswer and mProblemtype are never read from JSON and are filled later through setters. Boxed
 * Integer and Boolean fields stay null until set, while the primitive mId and type start at 0.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestQuestions implements Serializable {
    private String mTestPaper_id;// 所属试卷id
    private int mId;// 题目id
    private String mType;// 题型
    private String mTitle;// 题目
    private String answerA;// 答案A
    private String answerB;// 答案B
    private String answerC;// 答案C
    private String answerD;// 答案D
    private String answerE;// 答案E
    private String answerF;// 答案F
    /**
     * Boxed, so a question made without valueof has a null score. valueof always fills it.
     */
    private Integer mScore;// 分值
    private String mAnswer;// 答案
    private String mAnalysis;// 解析

    /**
     * Like the other boxed progress flags, null here means never set, which is not the same as an
     * explicit 0.
     */
    private Integer doflag; // 是否做过
    private Integer iswrongflag; // 是否是错题
    private Integer isfavoriteflag;//是否是收藏
    private String myanswer; // 自己的答案
    private String sigtime; // 用时
    private String mClassify;// 题目分类
    private String mClassify_id;// 题目分类id
    private String mUri;// 图片路径
    private Integer mDifficulty;// 难度
    private Integer isnoteflag;//是否有笔记 
    private String  mynote;//笔记内容
    private String mCombinationflag;
    private String mCombinationnum;
    private String mCombinationMaxNum;
    /**
     * These Boolean boxes stay null until set. Unboxing getIsAnswer or getIsNoteSet directly in a
     * condition therefore throws NullPointerException.
     */
    private Boolean isAnswer;
    /**
     * Not filled by valueof: answerA to answerF hold the parsed options, and this list stays null
     * until setmOptions is called.
     */
    private List<String> mOptions;// 单选和多选的选项
    private Boolean isNoteSet;
    /**
     * Not read from JSON, so it stays null until setmProblemtype is called.
     */
    private String mProblemtype;

    /**
     * A primitive int, separate from the string mType taken from q_type. It reads 0 until valueof
     * or setType sets it.
     */
    private int type;
    private Integer testtext;//是否为测试题
    /**
     * Null input returns null. Every key is required: getInt or getString throws JSONException at
     * the first missing or unconvertible one, so a half-parsed question never escapes. All six
     * option keys q_opt1 to q_opt6 must be present whatever q_type says, because each is read with
     * getString.
     */
    public static TestQuestions valueof(JSONObject obj) throws JSONException {
        if (obj == null) {// 空对象
            return null;
        }
        TestQuestions mq = new TestQuestions();
        mq.setmId(obj.getInt("q_id"));
        mq.setmTestPaper_id(obj.getString("t_id"));
        mq.setmType(obj.getString("q_type"));
        mq.setmTitle(obj.getString("q_titl"));
        mq.setAnswerA(obj.getString("q_opt1"));
        mq.setAnswerB(obj.getString("q_opt2"));
        mq.setAnswerC(obj.getString("q_opt3"));
        mq.setAnswerD(obj.getString("q_opt4"));
        mq.setAnswerE(obj.getString("q_opt5"));
        mq.setAnswerF(obj.getString("q_opt6"));
        mq.setmAnswer(obj.getString("q_ans"));
        // q_sco and q_dif are read with getInt and autoboxed, so a parsed question never has a
        // null score or difficulty.
        mq.setmScore(obj.getInt("q_sco"));
        mq.setmAnalysis(obj.getString("q_par"));

        // Only the category id is parsed, so mClassify stays null until setmClassify is called.
        mq.setmClassify_id(obj.getString("d_cate"));
        mq.setmUri(obj.getString("q_pic"));
        mq.setmDifficulty(obj.getInt("q_dif"));
        mq.setType(obj.getInt("type"));
        // Prints the parsed type to standard output each time a question is parsed.
        System.out.println("已经解析出来"+obj.getInt("type"));
        // The q_Common, q_MaxNum and q_CurrentNum values are stored as received strings, so any
        // numeric use needs parsing by the caller.
        mq.setmCombinationflag(obj.getString("q_Common"));
        mq.setmCombinationMaxNum(obj.getString("q_MaxNum"));
        mq.setmCombinationnum(obj.getString("q_CurrentNum"));
        
        // The JSON key testext fills the testtext field, so the two spellings differ.
        mq.setTesttext(obj.getInt("testext"));
        return mq;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public String getAnswerE() {
        return answerE;
    }

    public String getAnswerF() {
        return answerF;
    }

    public Integer getDoflag() {
        return doflag;
    }

    public Boolean getIsAnswer() {
        return isAnswer;
    }

    public Boolean getIsNoteSet() {
        return isNoteSet;
    }

    public Integer getIsfavoriteflag() {
        return isfavoriteflag;
    }

    public Integer getIsnoteflag() {
        return isnoteflag;
    }

    public Integer getIswrongflag() {
        return iswrongflag;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public String getMynote() {
        return mynote;
    }

    public String getSigtime() {
        return sigtime;
    }

    public Integer getTesttext() {
        return testtext;
    }

    public int getType() {
        return type;
    }
    
    public String getmAnalysis() {
        return mAnalysis;
    }

    public String getmAnswer() {
        return mAnswer;
    }

    public String getmClassify() {
        return mClassify;
    }

    public String getmClassify_id() {
        return mClassify_id;
    }

    public String getmCombinationMaxNum() {
        return mCombinationMaxNum;
    }

    public String getmCombinationflag() {
        return mCombinationflag;
    }

    public String getmCombinationnum() {
        return mCombinationnum;
    }

    public Integer getmDifficulty() {
        return mDifficulty;
    }

    public int getmId() {
        return mId;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this question.
     */
    public List<String> getmOptions() {
        return mOptions;
    }

    public String getmProblemtype() {
        return mProblemtype;
    }

    public Integer getmScore() {
        return mScore;
    }

    public String getmTestPaper_id() {
        return mTestPaper_id;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmType() {
        return mType;
    }

    public String getmUri() {
        return mUri;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public void setAnswerB(String answerB) {
        this.answerB = answerB;
    }

    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public void setAnswerD(String answerD) {
        this.answerD = answerD;
    }

    public void setAnswerE(String answerE) {
        this.answerE = answerE;
    }

    public void setAnswerF(String answerF) {
        this.answerF = answerF;
    }

    public void setDoflag(Integer doflag) {
        this.doflag = doflag;
    }

    public void setIsAnswer(Boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsNoteSet(Boolean isNoteSet) {
        this.isNoteSet = isNoteSet;
    }

    public void setIsfavoriteflag(Integer isfavoriteflag) {
        this.isfavoriteflag = isfavoriteflag;
    }

    public void setIsnoteflag(Integer isnoteflag) {
        this.isnoteflag = isnoteflag;
    }

    public void setIswrongflag(Integer iswrongflag) {
        this.iswrongflag = iswrongflag;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }

    public void setMynote(String mynote) {
        this.mynote = mynote;
    }

    public void setSigtime(String sigtime) {
        this.sigtime = sigtime;
    }

    public void setTesttext(Integer testtext) {
        this.testtext = testtext;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    public void setmAnalysis(String mAnalysis) {
        this.mAnalysis = mAnalysis;
    }

    public void setmAnswer(String mAnswer) {
        this.mAnswer = mAnswer;
    }

    public void setmClassify(String mClassify) {
        this.mClassify = mClassify;
    }

    public void setmClassify_id(String mClassify_id) {
        this.mClassify_id = mClassify_id;
    }

    public void setmCombinationMaxNum(String mCombinationMaxNum) {
        this.mCombinationMaxNum = mCombinationMaxNum;
    }

    public void setmCombinationflag(String mCombinationflag) {
        this.mCombinationflag = mCombinationflag;
    }

    public void setmCombinationnum(String mCombinationnum) {
        this.mCombinationnum = mCombinationnum;
    }

    public void setmDifficulty(Integer mDifficulty) {
        this.mDifficulty = mDifficulty;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmOptions(List<String> mOptions) {
        this.mOptions = mOptions;
    }

    public void setmProblemtype(String mProblemtype) {
        this.mProblemtype = mProblemtype;
    }

    public void setmScore(Integer mScore) {
        this.mScore = mScore;
    }

    public void setmTestPaper_id(String mTestPaper_id) {
        this.mTestPaper_id = mTestPaper_id;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Writes the string mType. The int type field is set by setType instead.
     */
    public void setmType(String type) {
        mType = type;
    }

    public void setmUri(String mUri) {
        this.mUri = mUri;
    }

}
