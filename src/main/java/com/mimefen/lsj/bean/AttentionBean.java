/*
 * A plain mutable holder of seven fields: code, msg, c and android_url as strings, and is_force,
 * new_msg and is_follow as ints. Each getter returns its field exactly as stored, and each setter
 * overwrites it without validation.
 */
package com.mimefen.lsj.bean;

public class AttentionBean {
    /**
     * Int fields read 0 and String fields read null until a setter runs, so an unset int cannot be
     * told apart from an explicit 0.
     */
    private int is_force;
    private String android_url;
    private String c;
    private String code;
    private int new_msg;
    private int is_follow;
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
    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    /**
     * The accessors for code, msg, new_msg and is_follow are written setter first, unlike the
     * earlier pairs, but they behave the same.
     */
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

}
