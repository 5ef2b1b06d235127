/*
 * A plain mutable holder for code, msg, c and android_url strings, the is_force and new_msg ints,
 * and a list of Hot_video_list items. Each getter and setter passes its value straight through.
 */
package com.mimefen.lsj.bean;

import com.mimefen.lsj.bean.get_netcafe_info.Hot_video_list;

import java.util.List;

public class HotVideoBean {
    /**
     * is_force and new_msg read 0 until set, and the strings and list read null.
     */
    private int is_force;
    private String android_url;
    private String code;
    private String msg;
    /**
     * The setter keeps the given list reference rather than a copy, so later changes to that list
     * show through the getter, and a null list stays null for callers to check.
     */
    private List<Hot_video_list> hot_video_list;
    private String c;
    private int new_msg;

    /**
     * The new_msg accessors come before the others, but their order does not change behaviour.
     */
    public int getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }
    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setHot_video_list(List<Hot_video_list> hot_video_list) {
        this.hot_video_list = hot_video_list;
    }

    public List<Hot_video_list> getHot_video_list() {
        return hot_video_list;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getC() {
        return c;
    }

}
