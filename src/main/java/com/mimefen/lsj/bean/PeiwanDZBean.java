/*
 * A plain mutable holder of code, msg, c and all_good as strings, and is_follow and new_msg as
 * ints. Its getters and setters pass values through unchanged.
 */
package com.mimefen.lsj.bean;

/**
 * 点赞
 */
public class PeiwanDZBean {

    private String code;
    /**
     * is_follow and new_msg default to 0, so a missing value looks the same as an explicit zero.
     */
    private int is_follow;
    private String c;
    private int new_msg;
    /**
     * all_good is a String, so numeric use needs parsing and null must be handled.
     */
    private String all_good;
    private String msg;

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
