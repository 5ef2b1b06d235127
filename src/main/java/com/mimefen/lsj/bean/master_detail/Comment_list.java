/*
 * Holds one comment entry: the author's nickname, gender and avatar, the order id it belongs to,
 * and its text, score, time, like count and is_good flag. It implements Serializable, and every
 * field is a String or an int, both of which serialize directly. Accessors only read or write
 * their field and run no checks.
 */
package com.mimefen.lsj.bean.master_detail;

import java.io.Serializable;

public class Comment_list implements Serializable{

	/**
	 * is_good
	 * 是否已点赞
	 */
	private String is_good;

	/**
	 * comment_time
	 * 评论时间
	 */
	private String comment_time;

	/**
	 * bill_orderid
	 * 订单id
	 */
	private String bill_orderid;

	/**
	 * comment_like_num
	 * 点赞数
	 */
	private int comment_like_num;


	/**
	 * is_good is a String here, while the master_detail Master_list keeps its is_good as an int,
	 * so the two flags can't be compared without converting one of them.
	 */
	public String getIs_good() {
		return is_good;
	}

	public void setIs_good(String is_good) {
		this.is_good = is_good;
	}

	public String getComment_time() {
		return comment_time;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public String getBill_orderid() {
		return bill_orderid;
	}

	public void setBill_orderid(String bill_orderid) {
		this.bill_orderid = bill_orderid;
	}

	/**
	 * The like count is a primitive int, so an instance whose setter was never called reports 0
	 * rather than null.
	 */
	public int getComment_like_num() {
		return comment_like_num;
	}

	public void setComment_like_num(int comment_like_num) {
		this.comment_like_num = comment_like_num;
	}
	/**
	  * 评论内容
	  * 评论内容
	  */
	private String comment_content;
	public void setComment_content(String comment_content){
		this.comment_content=comment_content;
	}
	public String getComment_content(){
	    return this.comment_content ;
	}
	/**
	  * 评论分数
	  * 评论分数
	  */
	private String comment_score;
	public void setComment_score(String comment_score){
		this.comment_score=comment_score;
	}
	public String getComment_score(){
	    return this.comment_score ;
	}



	/**
	 * nickname
	 * 昵称
	 */
	private String nickname;
	public void setNickname(String nickname){
		this.nickname=nickname;
	}
	public String getNickname(){
	    return this.nickname ;
	}
	/**
	  * 性别
	  * 性别
	  */
	private String gender;
	public void setGender(String gender){
		this.gender=gender;
	}
	public String getGender(){
	    return this.gender ;
	}

	/**
	  * 头像
	  * 头像
	  */
	private String avatar;
	public void setAvatar(String avatar){
		this.avatar=avatar;
	}
	public String getAvatar(){
	    return this.avatar ;
	}

}
