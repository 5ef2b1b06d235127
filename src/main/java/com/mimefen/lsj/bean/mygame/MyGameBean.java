/*
 * Holds a status code and messages, paging values, an int flag, the android_url string, the field
 * c, and a list of My_game_list records. Every member is a private field with a plain getter and
 * setter. Nothing is checked or converted, so each getter returns exactly what its setter last
 * received, null included. The paging values mix types: total_page is an int, while total_num and
 * current_page are Strings. A caller comparing the current page with the page count must therefore
 * parse current_page first.
 */
package com.mimefen.lsj.bean.mygame;

import java.util.List;

public class MyGameBean {
    private String android_url;
    private String c;
    /**
     * Reads 0 until set, and no range is enforced on it.
     */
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

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    private String code;
    private String msg;
    private String new_msg;
    private String total_num;
    /**
     * An instance that was never filled reports 0 pages, while current_page and total_num read as
     * null.
     */
    private int total_page;
    private String current_page;
    private List<My_game_list> my_game_list;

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

    public void setNew_msg(String new_msg) {
        this.new_msg = new_msg;
    }

    public String getNew_msg() {
        return new_msg;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setMy_game_list(List<My_game_list> my_game_list) {
        this.my_game_list = my_game_list;
    }

    /**
     * Returns the stored list reference itself rather than a copy, so changes made through it show
     * up in this bean; it is null until setMy_game_list is called.
     */
    public List<My_game_list> getMy_game_list() {
        return my_game_list;
    }

}
