/*
 * Holds one row of the afinal-mapped table emulatetest: an int id, a String testId and four
 * nullable Integer values, each reached through a plain getter and setter. Unlike the other models
 * here it does not implement Serializable, so it cannot go through Java object serialization as it
 * stands.
 */
package com.sytevio.nurseexam.sdk.models.db;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "emulatetest")
public class EmulateTest {
	
	private int id;
	private Integer fragenummer;
	private Integer elapse;
	private Integer heapTime;
	private String testId;
	private Integer dataType;

	
	
	public Integer getDataType() {
		return dataType;
	}
	public Integer getElapse() {
		return elapse;
	}
	public Integer getFragenummer() {
		return fragenummer;
	}
	public Integer getHeapTime() {
		return heapTime;
	}
	public int getId() {
		return id;
	}
	public String getTestId() {
		return testId;
	}
	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}
	public void setElapse(Integer elapse) {
		this.elapse = elapse;
	}
	public void setFragenummer(Integer fragenummer) {
		this.fragenummer = fragenummer;
	}
	public void setHeapTime(Integer heapTime) {
		this.heapTime = heapTime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTestId(String testId) {
		this.testId = testId;
	}

}
