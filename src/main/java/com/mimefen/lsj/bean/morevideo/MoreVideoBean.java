/*
 * Holds one page of game news results: code, msg, paging fields, a list of Game_news_list items,
 * android_url, c and is_force. Accessors only get or set and run no checks between fields, so
 * nothing ensures that current_page lies within total_page or that the list size agrees with
 * total_num.
 */
package com.mimefen.lsj.bean.morevideo;

import java.util.List;

public class MoreVideoBean {

	/**
	  * android_url
	  * android_url
	  */
	private String android_url;
	
	public String getAndroid_url() {
		return android_url;
	}
	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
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
	  * 记录数
	  * 记录数
	  */
	private String total_num;
	/**
	  * 页数
	  * 页数
	  */
	private int total_page;
	/**
	  * 当前页
	  * 当前页
	  */
	private String current_page;
	/**
	  * game_news_list
	  * game_news_list
	  */
	private List<Game_news_list>game_news_list;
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
	public void setTotal_num(String total_num){
		this.total_num=total_num;
	}
	public String getTotal_num(){
	    return this.total_num ;
	}
	/**
	 * total_page is an int while total_num and current_page are Strings, so current_page must be
	 * parsed before it can be compared with total_page.
	 */
	public void setTotal_page(int total_page){
		this.total_page=total_page;
	}
	public int getTotal_page(){
	    return this.total_page ;
	}
	public void setCurrent_page(String current_page){
		this.current_page=current_page;
	}
	public String getCurrent_page(){
	    return this.current_page ;
	}
	/**
	 * The list reference is stored and returned as is, without copying, and stays null until it is
	 * set.
	 */
	public void setGame_news_list(List<Game_news_list> game_news_list){
		this.game_news_list=game_news_list;
	}
	public List<Game_news_list> getGame_news_list(){
	    return this.game_news_list ;
	}
	public void setC(String c){
		this.c=c;
	}
	public String getC(){
	    return this.c ;
	}
  
}
