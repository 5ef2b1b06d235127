/*
 * Holds one page of comments with paging counters and status fields, each stored and returned
 * unchanged through its accessors. It reuses this package's Comment_list but does not implement
 * Serializable.
 */
package com.mimefen.lsj.bean.check_game_enter;

import java.util.List;

public class MatchCommentBean {

    private String code;
    private String msg;

    public List<Comment_list> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    private List<Comment_list> comment_list;
    /**
     * current_page is a String while total_page and total_num are ints, so comparing them needs
     * parsing first: Integer.parseInt("2") gives 2, and 2 < 3 is then a plain int comparison; null
     * or empty text throws NumberFormatException.
     */
    private String current_page;
    private int total_page;
    /**
     * Reads 0 until set, so 0 cannot tell an empty result from one that was never filled in.
     */
    private int total_num;
    private int new_msg;
    private int is_force;
    private String c;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getTotal_num() {
        return this.total_num;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getTotal_page() {
        return this.total_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getCurrent_page() {
        return this.current_page;
    }

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }

    public int getNew_msg() {
        return this.new_msg;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public int getIs_force() {
        return this.is_force;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getC() {
        return this.c;
    }

}
