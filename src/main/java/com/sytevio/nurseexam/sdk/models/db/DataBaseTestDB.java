/*
 * Maps one question to rows of the SQLite table databasetest through the afinal @Table annotation.
 * It has the same question fields as DataBaseDB plus an int id, an Integer type and the counters
 * donenum and testtext. Each field has a plain getter and setter and nothing is computed, so every
 * value comes from whoever fills the object.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The afinal annotation takes the table name from this string rather than from the class name, so
 * changing the string changes which table is used. No serialVersionUID is declared, so field
 * changes also change the computed one.
 */
@Table(name = "databasetest")
public class DataBaseTestDB implements Serializable {

	/**
	 * A primitive int, so an object whose id was never set reports 0 rather than null.
	 */
	private int id;
	/**
	 * An Integer, so an unset value is null and a partial update leaves the stored type.
	 */
	private Integer type;

	/**
	 * 答案分析 解析
	 */
	private String analysis;
	/**
	 * 答案选项
	 */
	private String answerA;
	/**
	 * answerB to answerF follow answerA, one String per option slot, each null until set.
	 */
	private String answerB;
	private String answerC;
	private String answerD;
	private String answerE;
	private String answerF;

	/**
	 * doflag, isfavoriteflag, isnoteflag and iswrongflag are Integer wrappers; reading one into an
	 * int while it is still null throws NullPointerException.
	 */
	private Integer doflag;
	/**
	 * donenum, like testtext below, has no counterpart in DataBaseDB, DataFavoriteTestDB or
	 * DataNoteTestDB, so code that moves a record between these classes has no field to carry it
	 * to.
	 */
	private Integer donenum;
	private Integer isfavoriteflag;
	private Integer isnoteflag;


	private Integer iswrongflag;

	private String manswer;


	private String mclassify;
	private String mclassify_id;

	/**
	 * 难易度
	 */
	private Integer mdif;

	private String muri;

	private String mynote;

	private String qanswer;

	private Integer sigscore;

	private Integer sigtime;

	private String T_id;

	/**
	 * 大类名
	 */
	private String test_subject;

	private String test_type;

	private Integer testtext;
	private Integer title_id;

	public String getAnalysis() {
		return analysis;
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

	public Integer getDonenum() {
		return donenum;
	}

	public int getId() {
		return id;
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

	public String getManswer() {
		return manswer;
	}

	public String getMclassify() {
		return mclassify;
	}

	public String getMclassify_id() {
		return mclassify_id;
	}

	public Integer getMdif() {
		return mdif;
	}

	public String getMuri() {
		return muri;
	}

	public String getMynote() {
		return mynote;
	}

	public String getQanswer() {
		return qanswer;
	}

	public Integer getSigscore() {
		return sigscore;
	}

	public Integer getSigtime() {
		return sigtime;
	}

	public String getT_id() {
		return T_id;
	}

	public String getTest_subject() {
		return test_subject;
	}

	public String getTest_type() {
		return test_type;
	}

	public Integer getTesttext() {
		return testtext;
	}

	public Integer getTitle_id() {
		return title_id;
	}

	/**
	 * May return null, unlike DataFavoriteTestDB.getType, which returns an int that defaults to 0.
	 */
	public Integer getType() {
		return type;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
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

	public void setDonenum(Integer donenum) {
		this.donenum = donenum;
	}

	public void setId(int id) {
		this.id = id;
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

	public void setManswer(String manswer) {
		this.manswer = manswer;
	}

	public void setMclassify(String mclassify) {
		this.mclassify = mclassify;
	}

	public void setMclassify_id(String mclassify_id) {
		this.mclassify_id = mclassify_id;
	}

	public void setMdif(Integer mdif) {
		this.mdif = mdif;
	}

	public void setMuri(String muri) {
		this.muri = muri;
	}

	public void setMynote(String mynote) {
		this.mynote = mynote;
	}

	public void setQanswer(String qanswer) {
		this.qanswer = qanswer;
	}

	public void setSigscore(Integer sigscore) {
		this.sigscore = sigscore;
	}

	public void setSigtime(Integer sigtime) {
		this.sigtime = sigtime;
	}

	/**
	 * The field T_id has a capital T, so the assignment needs no this; the parameter t_id differs
	 * only in case.
	 */
	public void setT_id(String t_id) {
		T_id = t_id;
	}

	public void setTest_subject(String test_subject) {
		this.test_subject = test_subject;
	}

	public void setTest_type(String test_type) {
		this.test_type = test_type;
	}

	public void setTesttext(Integer testtext) {
		this.testtext = testtext;
	}

	public void setTitle_id(Integer title_id) {
		this.title_id = title_id;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
