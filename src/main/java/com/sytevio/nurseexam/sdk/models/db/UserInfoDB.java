/*
 * Maps one row of table userinfodb: an int row id, an int U_ID and three Strings. They are exposed
 * through getters and setters that store values unchanged, with no validation.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "userinfodb")
public class UserInfoDB implements Serializable{
	private int id;
	private int U_ID;
	private String U_Lname;
	private String U_Password;
	private String U_Viplevel;
	
	
	
	
	public int getId() {
		return id;
	}
	public int getU_ID() {
		return U_ID;
	}
	public String getU_Lname() {
		return U_Lname;
	}
	public String getU_Password() {
		return U_Password;
	}
	public String getU_Viplevel() {
		return U_Viplevel;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * The fields start with U_ in capitals, so these setters assign without this and still reach
	 * the fields rather than the lowercase parameters.
	 */
	public void setU_ID(int u_ID) {
		U_ID = u_ID;
	}
	public void setU_Lname(String u_Lname) {
		U_Lname = u_Lname;
	}
	public void setU_Password(String u_Password) {
		U_Password = u_Password;
	}
	public void setU_Viplevel(String u_Viplevel) {
		U_Viplevel = u_Viplevel;
	}
	
	
	
	
	

}
