/*
 * Maps one row of table secsimulationdb, using the same eleven fields as SecExamDB and
 * SecFhgitExamDB. Apart from the primitive int id, every field is boxed and may be null. Each
 * getter returns the stored reference and each setter overwrites it without checks, so a null
 * passed to a setter is kept as is.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "secsimulationdb")
public class SecSimulationDB implements Serializable{
	private int id;
	
	private Integer t_type;
	private String t_tit_1;
	private String t_tit_2;
	/**
	 * t_id here is an Integer, unlike the int T_id in TestDB. Passing a null one into
	 * TestDB.setT_id unboxes it and throws NullPointerException.
	 */
	private Integer t_id;
	private String t_upd;
	private Integer t_time;
	private Float t_sco;
	private Float t_pri;
	private Integer t_fre;
	private Integer state;
	
	

	public int getId() {
		return id;
	}

	public Integer getState() {
		return state;
	}

	public Integer getT_fre() {
		return t_fre;
	}

	public Integer getT_id() {
		return t_id;
	}

	public Float getT_pri() {
		return t_pri;
	}

	public Float getT_sco() {
		return t_sco;
	}

	public Integer getT_time() {
		return t_time;
	}

	public String getT_tit_1() {
		return t_tit_1;
	}

	public String getT_tit_2() {
		return t_tit_2;
	}

	public Integer getT_type() {
		return t_type;
	}

	public String getT_upd() {
		return t_upd;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setT_fre(Integer t_fre) {
		this.t_fre = t_fre;
	}

	public void setT_id(Integer t_id) {
		this.t_id = t_id;
	}

	public void setT_pri(Float t_pri) {
		this.t_pri = t_pri;
	}

	public void setT_sco(Float t_sco) {
		this.t_sco = t_sco;
	}

	public void setT_time(Integer t_time) {
		this.t_time = t_time;
	}

	public void setT_tit_1(String t_tit_1) {
		this.t_tit_1 = t_tit_1;
	}

	public void setT_tit_2(String t_tit_2) {
		this.t_tit_2 = t_tit_2;
	}

	public void setT_type(Integer t_type) {
		this.t_type = t_type;
	}

	public void setT_upd(String t_upd) {
		this.t_upd = t_upd;
	}

}
