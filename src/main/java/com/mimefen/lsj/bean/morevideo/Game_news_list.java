/*
 * Holds one game news item: id, title, content, image url, url, pattern, type and a watch count,
 * all stored as Strings with plain getters and setters. It is not Serializable, and no field is
 * checked or converted, so game_news_watch stays text and each field stays null until it is set.
 */
package com.mimefen.lsj.bean.morevideo;

public class Game_news_list {

	/**
	  * game_news_id
	  * id
	  */
	private String game_news_id;
	/**
	  * 标题
	  * 标题
	  */
	private String game_news_title;
	/**
	  * 内容
	  * 内容
	  */
	private String game_news_content;
	/**
	  * 图片
	  * 图片
	  */
	private String game_news_images_url;
	/**
	  * url
	  * url
	  */
	private String game_news_url;
	/**
	  * pattern
	  * 模式
	  */
	private String game_news_pattern;
	/**
	  * type
	  * 类型
	  */
	private String game_news_type;
	/**
	  * 游戏新闻阅读数
	  * 游戏新闻阅读数
	  */
	private String game_news_watch;
	public void setGame_news_id(String game_news_id){
		this.game_news_id=game_news_id;
	}
	public String getGame_news_id(){
	    return this.game_news_id ;
	}
	public void setGame_news_title(String game_news_title){
		this.game_news_title=game_news_title;
	}
	public String getGame_news_title(){
	    return this.game_news_title ;
	}
	public void setGame_news_content(String game_news_content){
		this.game_news_content=game_news_content;
	}
	public String getGame_news_content(){
	    return this.game_news_content ;
	}
	/**
	 * game_news_images_url is a single String, not a list like image_url on the master_detail
	 * Master_list, and this bean never splits it into parts.
	 */
	public void setGame_news_images_url(String game_news_images_url){
		this.game_news_images_url=game_news_images_url;
	}
	public String getGame_news_images_url(){
	    return this.game_news_images_url ;
	}
	public void setGame_news_url(String game_news_url){
		this.game_news_url=game_news_url;
	}
	public String getGame_news_url(){
	    return this.game_news_url ;
	}
	public void setGame_news_pattern(String game_news_pattern){
		this.game_news_pattern=game_news_pattern;
	}
	public String getGame_news_pattern(){
	    return this.game_news_pattern ;
	}
	public void setGame_news_type(String game_news_type){
		this.game_news_type=game_news_type;
	}
	public String getGame_news_type(){
	    return this.game_news_type ;
	}
	/**
	 * The watch count is text, so parse it before comparing or summing, and expect null when it
	 * was never set.
	 */
	public void setGame_news_watch(String game_news_watch){
		this.game_news_watch=game_news_watch;
	}
	public String getGame_news_watch(){
	    return this.game_news_watch ;
	}
  
}
