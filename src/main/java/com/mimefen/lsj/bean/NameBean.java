/*
 * A plain mutable holder of new_msg and is_force as ints, msg, c, code and android_url as strings,
 * and a My_profile field. The getters and setters store and return their values unchanged.
 */
package com.mimefen.lsj.bean;

public class NameBean {

    /**
     * new_msg and is_force read 0 until set, and the string fields read null.
     */
    private int new_msg;
    private My_profile my_profile;
    private String msg;
    private String c;
    private String code;
    private String android_url;
    private int is_force;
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
    /**
     * msg, new_msg, c and code have their getters listed before their setters, which has no effect
     * on behaviour.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
