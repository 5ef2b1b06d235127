/*
 * Holds one response made of a code, a message, a list of Netcafe_list entries, two int fields and
 * a String `c`, each kept through a plain getter and setter with no checks. Until set, the Strings
 * and the list read as null and the ints as 0.
 */
package com.mimefen.lsj.bean.ad_netcafe;

import java.util.List;

public class AdNetcafeBean {
	private String code;

	private String msg;

	private List<Netcafe_list> netcafe_list;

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

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getNetcafe_list.
	 */
	public void setNetcafe_list(List<Netcafe_list> netcafe_list) {
		this.netcafe_list = netcafe_list;
	}

	public List<Netcafe_list> getNetcafe_list() {
		return this.netcafe_list;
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
