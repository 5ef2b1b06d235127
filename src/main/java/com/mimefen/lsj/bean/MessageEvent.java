/*
 * Carries one public new_msg String set by the constructor, unlike the int new_msg fields in the
 * beans here.
 */
package com.mimefen.lsj.bean;

/**
 * 动话通知
 */
public class MessageEvent {
 public String new_msg;
 public MessageEvent(String new_msg){this.new_msg=new_msg;}
}
