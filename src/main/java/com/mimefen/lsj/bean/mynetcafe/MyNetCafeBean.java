/*
 * Carries one page of followed net cafes with the version-update fields, an unread flag and the
 * total page count for paging.
 */
package com.mimefen.lsj.bean.mynetcafe;

import java.util.List;

/**
 * 我关注的网咖（my_netcafe_list）的一页
 */
public class MyNetCafeBean {
    private String c;
    private String code;
    private String msg;
    /*新版本下载地址*/
    private String android_url;
    /*1 强制更新*/
    private int is_force;
    /*未读消息标记，字符串，"1" 为有新消息*/
    private String new_msg;
    private int total_page;
    private List<My_netcafe_list> my_netcafe_list;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public int getIs_force() {
        return is_force;
    }

    /**
     * Unlike BeautyBean and the other list replies, new_msg here is a String, so test it as text
     * against "1"; absent, it reads null.
     */
    public String getNew_msg() {
        return new_msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<My_netcafe_list> getMy_netcafe_list() {
        return my_netcafe_list;
    }
}
