/*
 * Serializable response holder with code and msg strings, two int flags, an android_url string and
 * one nested Peiwan_info; every member is a plain getter or setter with no checks.
 */
package com.mimefen.lsj.bean.room_password;

import java.io.Serializable;

public class RoomPwBean implements Serializable {
    /**
     * Int fields default to 0 when never set, so a 0 cannot be told apart from a value that was
     * absent.
     */
    private int is_force;
    private String android_url;
    private String c;
    private String code;
    private String msg;
    private int new_msg;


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
     * Declared among the methods but still an ordinary field; it stays null until setPeiwan_info
     * runs, so callers of getPeiwan_info must handle null.
     */
    private Peiwan_info peiwan_info;

    public void setC(String c) {
        this.c = c;
    }

    public String getC() {
        return c;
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

    public void setPeiwan_info(Peiwan_info peiwan_info) {
        this.peiwan_info = peiwan_info;
    }

    public Peiwan_info getPeiwan_info() {
        return peiwan_info;
    }
}
