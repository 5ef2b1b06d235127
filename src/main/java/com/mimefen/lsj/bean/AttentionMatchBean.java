/*
 * A plain mutable holder of nine fields: code, msg, c, android_url and all_good as strings, and
 * is_force, is_status, status and new_msg as ints. Every field has a matching getter and setter
 * that store or return the value unchanged.
 */
package com.mimefen.lsj.bean;

public class AttentionMatchBean {
    private int is_force;
    private String android_url;
    private String code;
    private String msg;
    /**
     * is_status and status are separate int fields, so setting one never changes the other, and
     * both read 0 until set.
     */
    private int is_status;
    private int status;
    /**
     * all_good is kept as a String, not a number, so numeric use needs an explicit parse, and it
     * is null until set.
     */
    private String all_good;
    private int new_msg;
    private String c;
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

    public void setIs_status(int is_status) {
        this.is_status = is_status;
    }

    public int getIs_status() {
        return is_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setAll_good(String all_good) {
        this.all_good = all_good;
    }

    public String getAll_good() {
        return all_good;
    }

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }

    public int getNew_msg() {
        return new_msg;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getC() {
        return c;
    }

}
