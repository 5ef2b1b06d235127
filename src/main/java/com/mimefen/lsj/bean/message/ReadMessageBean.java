/*
 * Holds code, msg, new_msg, android_url, c and is_force, each with a plain getter and setter;
 * unlike the message and detail beans, it is not Serializable.
 */
package com.mimefen.lsj.bean.message;

public class ReadMessageBean {

	/**
	  * android_url
	  * android_url
	  */
	private String android_url;
	/**
	  * c
	  */
	private String c;


	/**
	 * is_force is a primitive int, so it reads 0 when it was never set.
	 */
	public int getIs_force() {
		return is_force;
	}

	public void setIs_force(int is_force) {
		this.is_force = is_force;
	}

	private int is_force;

	public String getAndroid_url() {
		return android_url;
	}

	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	/**
	  * 错误码
	  * 错误码
	  */
	private String code;

	/**
	  * 错误提示
	  * 错误提示
	  */
	private String msg;

	/**
	  * 消息数量
	  * 消息数量
	  */
	private String new_msg;


	/**
	 * new_msg is a String here but an int in MasterDetailBean, so a caller that reads both must
	 * convert one of them.
	 */
	public String getNew_msg() {
		return new_msg;
	}

	public void setNew_msg(String new_msg) {
		this.new_msg = new_msg;
	}

	public void setCode(String code){
		this.code=code;
	}
	public String getCode(){
	    return this.code ;
	}
	public void setMsg(String msg){
		this.msg=msg;
	}
	public String getMsg(){
	    return this.msg ;
	}

}
