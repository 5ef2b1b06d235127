/*
 * A plain mutable holder for the code, msg, c and android_url strings, the is_force int, and two
 * lists, one of Total_num items and one of Dest_list entries. Each setter stores its value as
 * given and each getter returns it unchanged.
 */
package com.mimefen.lsj.bean;

import java.util.List;

public class SearchCityBean {
    private int is_force;
    private String android_url;
    private String code;
    private String msg;
    /**
     * total_num and dest_list are independent lists, so nothing here keeps their sizes or order in
     * step.
     */
    private List<Total_num> total_num;
    /**
     * The list reference is stored rather than copied, and it stays null until set, so callers
     * should check it before iterating.
     */
    private List<Dest_list> dest_list;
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

    public void setTotal_num(List<Total_num> total_num) {
        this.total_num = total_num;
    }

    public List<Total_num> getTotal_num() {
        return total_num;
    }

    public void setDest_list(List<Dest_list> dest_list) {
        this.dest_list = dest_list;
    }

    public List<Dest_list> getDest_list() {
        return dest_list;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getC() {
        return c;
    }

}
