/*
 * Top-level holder for a master detail result: code and msg, a new_msg count, is_follow and
 * is_force ints, android_url and c strings, one Master_list and a list of Comment_list. No import
 * names Master_list, so it resolves to the class in this same package and not to the bean.master
 * one. Accessors only get or set, and the int fields read 0 until set.
 */
package com.mimefen.lsj.bean.master_detail;

import java.io.Serializable;
import java.util.List;

public class MasterDetailBean implements Serializable{

	/**
	  * android_url
	  * android_url
	  */
	private String android_url;
	/**
	  * c
	  */
	private String c;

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

	public int getIs_follow() {
		return is_follow;
	}

	public void setIs_follow(int is_follow) {
		this.is_follow = is_follow;
	}

	/**
	 * is_follow
	 * 是否被关注
	 */
	private int is_follow;

	/**
	  * 错误代码
	  * 错误代码
	  */
	private String code;
	public void setCode(String code){
		this.code=code;
	}
	public String getCode(){
	    return this.code ;
	}
	/**
	  * 错误信息
	  * 错误信息
	  */
	private String msg;
	public void setMsg(String msg){
		this.msg=msg;
	}
	public String getMsg(){
	    return this.msg ;
	}
	/**
	  * new_msg
	  * 消息数量
	  */
	private int new_msg;
	public void setNew_msg(int new_msg){
		this.new_msg=new_msg;
	}
	public int getNew_msg(){
	    return this.new_msg ;
	}
	/**
	  * master_list
	  * master_list
	  */
	private Master_list master_list;
	/**
	 * The setter keeps the given reference itself, so later changes made to that Master_list
	 * object show through this bean.
	 */
	public void setMaster_list(Master_list master_list){
		this.master_list=master_list;
	}
	public Master_list getMaster_list(){
	    return this.master_list ;
	}
	/**
	  * comment_list
	  * comment_list
	  */
	private List<Comment_list>comment_list;
	/**
	 * The list reference is stored as given, not copied, and getComment_list returns null until it
	 * is set, so callers that iterate it must check for null first.
	 */
	public void setComment_list(List<Comment_list> comment_list){
		this.comment_list=comment_list;
	}
	public List<Comment_list> getComment_list(){
	    return this.comment_list ;
	}

}
