/*
 * Maps one row of table testdb, holding six ints, two Strings and two Boolean flags, with plain
 * getters and setters. Most numeric fields are primitive int, so they read 0 rather than null when
 * never set.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "testdb")
public class TestDB implements Serializable{
	
	private int id;
	private int T_id;
	private String T_type;
	private int T_sco;
	private int dofinish;
	/**
	 * heapTime is a String here, while EmulateTest keeps a field of the same name as an Integer.
	 * Values must be converted when they are copied between the two.
	 */
	private String heapTime;
	private int totalscore;
	/**
	 * IsAnswer and IsNoteSet are boxed Boolean and may be null. Their setters assign without this
	 * because the capitalised field names differ from the parameter names.
	 */
	private Boolean IsAnswer;
	private Boolean IsNoteSet;
	
	/**
	 * 题目总数
	 */
	private int test_totalnum;
	public int getDofinish() {
		return dofinish;
	}
	public String getHeapTime() {
		return heapTime;
	}
	public int getId() {
		return id;
	}
	
	public Boolean getIsAnswer() {
		return IsAnswer;
	}

	public Boolean getIsNoteSet() {
		return IsNoteSet;
	}

	public int getT_id() {
		return T_id;
	}
	public int getT_sco() {
		return T_sco;
	}
	public String getT_type() {
		return T_type;
	}
	public int getTest_totalnum() {
		return test_totalnum;
	}
	public int getTotalscore() {
		return totalscore;
	}
	public void setDofinish(int dofinish) {
		this.dofinish = dofinish;
	}
	public void setHeapTime(String heapTime) {
		this.heapTime = heapTime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsAnswer(Boolean isAnswer) {
		IsAnswer = isAnswer;
	}
	public void setIsNoteSet(Boolean isNoteSet) {
		IsNoteSet = isNoteSet;
	}
	public void setT_id(int t_id) {
		T_id = t_id;
	}
	public void setT_sco(int t_sco) {
		T_sco = t_sco;
	}
	public void setT_type(String t_type) {
		T_type = t_type;
	}
	public void setTest_totalnum(int test_totalnum) {
		this.test_totalnum = test_totalnum;
	}
	public void setTotalscore(int totalscore) {
		this.totalscore = totalscore;
	}
}
