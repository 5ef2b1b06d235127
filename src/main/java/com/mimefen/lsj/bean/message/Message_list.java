/*
 * Holds one message record: id, title, content, an int message_type, and Strings for send type,
 * sender user id, receiving netcafe id, creation time and status. It implements Serializable and
 * has no logic beyond get and set, so message_type reads 0 until set while every String field
 * reads null.
 */
package com.mimefen.lsj.bean.message;

import java.io.Serializable;

public class Message_list implements Serializable{

	/**
	  * 消息id
	  * 消息id
	  */
	private String message_id;

	/**
	  * 消息标题
	  * 消息标题
	  */
	private String message_title;

	/**
	  * 消息内容
	  * 消息内容
	  */
	private String message_content;

	/**
	 * message_type
	 * 消息类型
	 */
	private int message_type;

	/**
	  * 发送类型
	  * 发送类型
	  */
	private String send_type;
	/**
	  * 发送用户id
	  * 发送用户id
	  */
	private String from_user_id;
	/**
	  * 接收网吧id
	  * 接收网吧id
	  */
	private String to_netcafe_id;
	/**
	  * 消息发送时间
	  * 消息发送时间
	  */
	private String create_time;
	/**
	  * 状态
	  * 状态
	  */
	private String status;

	/**
	 * message_type is the only int field; the others, including status and send_type, are Strings,
	 * so comparing them needs equals rather than ==.
	 */
	public int getMessage_type() {
		return message_type;
	}

	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}

	public void setMessage_id(String message_id){
		this.message_id=message_id;
	}
	public String getMessage_id(){
	    return this.message_id ;
	}
	public void setMessage_title(String message_title){
		this.message_title=message_title;
	}
	public String getMessage_title(){
	    return this.message_title ;
	}
	public void setMessage_content(String message_content){
		this.message_content=message_content;
	}
	public String getMessage_content(){
	    return this.message_content ;
	}
	public void setSend_type(String send_type){
		this.send_type=send_type;
	}
	public String getSend_type(){
	    return this.send_type ;
	}
	public void setFrom_user_id(String from_user_id){
		this.from_user_id=from_user_id;
	}
	public String getFrom_user_id(){
	    return this.from_user_id ;
	}
	public void setTo_netcafe_id(String to_netcafe_id){
		this.to_netcafe_id=to_netcafe_id;
	}
	public String getTo_netcafe_id(){
	    return this.to_netcafe_id ;
	}
	/**
	 * create_time is kept as raw text and never parsed, so ordering messages by time needs a parse
	 * step or a format that sorts correctly as text.
	 */
	public void setCreate_time(String create_time){
		this.create_time=create_time;
	}
	public String getCreate_time(){
	    return this.create_time ;
	}
	public void setStatus(String status){
		this.status=status;
	}
	public String getStatus(){
	    return this.status ;
	}

}
