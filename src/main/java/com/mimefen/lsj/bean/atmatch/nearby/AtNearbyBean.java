/*
 * Holds one paged response: a code, a message, an Android URL, paging values and this package's
 * My_follow_game_list entries, each kept through a plain getter and setter with no checks. Paging
 * is split across types: total_page is an int that reads 0 until set, while total_num and
 * current_page are Strings that read null.
 */
package com.mimefen.lsj.bean.atmatch.nearby;

import java.util.List;

public class AtNearbyBean {
	private String code;
	private String android_url;
	public String getAndroid_url() {
		return android_url;
	}

	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}

	private String msg;

	private String total_num;

	private int total_page;

	private String current_page;

	/**
	 * The element type resolves to My_follow_game_list in this same package, which has netcafe and
	 * coordinate fields that the online package's class of the same name lacks, so lists of the
	 * two are not interchangeable.
	 */
	private List<My_follow_game_list> my_follow_game_list;

	private int new_msg;

	private int is_force;

	private String c;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setTotal_num(String total_num) {
		this.total_num = total_num;
	}

	public String getTotal_num() {
		return this.total_num;
	}

	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}

	public int getTotal_page() {
		return this.total_page;
	}

	public void setCurrent_page(String current_page) {
		this.current_page = current_page;
	}

	public String getCurrent_page() {
		return this.current_page;
	}

	public void setMy_follow_game_list(List<My_follow_game_list> my_follow_game_list) {
		this.my_follow_game_list = my_follow_game_list;
	}

	public List<My_follow_game_list> getMy_follow_game_list() {
		return this.my_follow_game_list;
	}

	public void setNew_msg(int new_msg) {
		this.new_msg = new_msg;
	}

	public int getNew_msg() {
		return this.new_msg;
	}

	public void setIs_force(int is_force) {
		this.is_force = is_force;
	}

	public int getIs_force() {
		return this.is_force;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getC() {
		return this.c;
	}

}
