/*
 * A plain mutable holder of is_force, android_url, c, code, msg and a My_profile object. Each
 * getter returns its field as stored and each setter overwrites it directly.
 */
package com.mimefen.lsj.bean;

public class SexBean {

    private int is_force;
    private String android_url;
    /**
     * my_profile is a reference that is stored and returned as is, so changes made through the
     * getter's result affect this bean's profile too; it is null until set.
     */
    private My_profile my_profile;
    private String c;
    private String code;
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

    public void setMy_profile(My_profile my_profile) {
        this.my_profile = my_profile;
    }

    public My_profile getMy_profile() {
        return my_profile;
    }

}
