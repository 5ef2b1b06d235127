/*
 * Carries one public sex string, passed in through the constructor.
 */
package com.mimefen.lsj.bean;

/**
 * 发送界面更换性别设置
 */
public class SexEvent {
 public String sex;
 public SexEvent(String sex){this.sex=sex;}
}
