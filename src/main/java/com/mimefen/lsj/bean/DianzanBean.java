/*
 * A plain mutable holder of eight fields: code, msg, c, android_url and all_good as strings, and
 * is_force, is_follow and new_msg as ints. Each getter returns its field as stored, and each
 * setter replaces it with no checks or conversions.
 */
package com.mimefen.lsj.bean;

/**
 * 点赞
 */
public class DianzanBean {
    private String code;
    /**
     * The three int fields default to 0 and the five strings to null, so a bean whose setters
     * never ran still returns values instead of failing.
     */
    private int is_force;
    private int is_follow;
    private String c;
    private String android_url;
    private int new_msg;
    /**
     * all_good is a String while new_msg and is_follow are ints, so comparing or adding all_good
     * needs a parse first.
     */
    private String all_good;
    private String msg;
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

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }

    public int getNew_msg() {
        return new_msg;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setAll_good(String all_good) {
        this.all_good = all_good;
    }

    public String getAll_good() {
        return all_good;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getC() {
        return c;
    }

}
