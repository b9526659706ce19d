/*
 * Holds one row of the afinal-mapped SQLite table datawrongtest: an int id plus string and integer
 * fields, including six answer strings, a note and an analysis text. It has no logic of its own.
 * Every field is private and is read or written only through its paired getter and setter, which
 * return or store the value unchanged. Implementing Serializable lets a whole row travel as one
 * object through Java serialization.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "datawrongtest")
public class DataWrongTestDB implements Serializable {

	private int id;
	private String T_id;
	/**
	 * The numeric fields from here down are boxed Integer rather than int, so an unset value or a
	 * NULL column stays null. A caller that unboxes a getter result into an int will throw
	 * NullPointerException.
	 */
	private Integer doflag;
	private Integer sigscore;
	private Integer sigtime;
	private Integer isnoteflag;
	private Integer iswrongflag;
	private Integer isfavoriteflag;
	private String mynote;
	private String test_subject;
	private String test_type;
	private Integer title_id;
	private String mclassify;
	private String mclassify_id;
	private String muri;
	private Integer mdif;
	private String manswer;
	private String qanswer;
	private String analysis;
	/**
	 * The six option slots, answerA through answerF, are independent Strings. Nothing checks that
	 * any of them is filled or that they are set in order.
	 */
	private String answerA;
	private String answerB;
	private String answerC;
	private String answerD;
	private String answerE;
	private String answerF;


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

	public Integer getTitle_id() {
		return title_id;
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

	/**
	 * The parameter is named _id but is stored into the id field, with no range or uniqueness
	 * check.
	 */
	public void setId(int _id) {
		this.id = _id;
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
	 * The field name T_id starts with a capital letter, so this assignment without this still
	 * targets the field and not the lowercase parameter t_id.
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

	public void setTitle_id(Integer title_id) {
		this.title_id = title_id;
	}
	
	

}
