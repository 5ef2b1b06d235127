package com.mimefen.lsj.bean;

/**
 * NameBean、SexBean 回复里的 my_profile 对象；没有字段被读取
 */
public class My_profile {
}
