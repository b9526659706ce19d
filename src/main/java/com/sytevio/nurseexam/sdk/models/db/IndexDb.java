/*
 * Maps one row of table indexdb to an object with an annotated key, three further int values and
 * three strings. It adds a toString that prints every field, which is useful for logging.
 */
package com.sytevio.nurseexam.sdk.models.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "indexdb")
public class IndexDb implements Serializable{
	@Id(column="id")//自动增长主键，id不需要输出
	private int id;
	
	private int d_id;
	private String d_image;
	private String d_name;
	
	private int d_tag;
	private int d_para;
	private String loc_png;
	

	
	public int getD_id() {
		return d_id;
	}
	public String getD_image() {
		return d_image;
	}
	public String getD_name() {
		return d_name;
	}
	public int getD_para() {
		return d_para;
	}
	public int getD_tag() {
		return d_tag;
	}
	public int getId() {
		return id;
	}
	public String getLoc_png() {
		return loc_png;
	}
	public void setD_id(int d_id) {
		this.d_id = d_id;
	}
	public void setD_image(String d_image) {
		this.d_image = d_image;
	}
	public void setD_name(String d_name) {
		this.d_name = d_name;
	}
	public void setD_para(int d_para) {
		this.d_para = d_para;
	}
	public void setD_tag(int d_tag) {
		this.d_tag = d_tag;
	}
	public void setId(int _id) {
		this.id = _id;
	}
	public void setLoc_png(String loc_png) {
		this.loc_png = loc_png;
	}
	@Override
	public String toString() {
		// Concatenates all seven fields in declaration order. Null string fields print as the text
		// null rather than throwing.
		return "IndexDb [id=" + id + ", d_id=" + d_id + ", d_image=" + d_image
				+ ", d_name=" + d_name + ", d_tag=" + d_tag + ", d_para="
				+ d_para + ", loc_png=" + loc_png + "]";
	}
	
	
	

}
