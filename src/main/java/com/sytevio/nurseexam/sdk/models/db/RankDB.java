/*
 * Maps one row of the local "rankdb" table through afinal's @Table annotation. The fields are the
 * columns, and the accessors only read and write them.
 */
package com.sytevio.nurseexam.sdk.models.db;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 本地成绩：每套试卷一行，下载试卷时建立，交卷时写入分数与日期
 */
@Table(name = "rankdb")
public class RankDB {
	private int id;
	private int t_id;
	/**
	 * This is a plain int, so a row built without setScore holds 0.
	 */
	private int score;
	/**
	 * The date is stored as text, and no format is imposed here.
	 */
	private String date;
	/** 试卷总分；boxed so an update that leaves it null keeps the stored value */
	private Float t_sco;
	private String title;
	private String title2;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getT_id() {
		return t_id;
	}
	public void setT_id(int t_id) {
		this.t_id = t_id;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public Float getT_sco() {
		return t_sco;
	}
	public void setT_sco(Float t_sco) {
		this.t_sco = t_sco;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle2() {
		return title2;
	}
	public void setTitle2(String title2) {
		this.title2 = title2;
	}
}
