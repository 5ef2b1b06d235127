/*
 * Carries a comment list with code, msg and int flags, each stored and returned unchanged through
 * its accessor pair. It has the same status fields as MatchCommentBean but no paging fields, and
 * it does not implement Serializable.
 */
package com.mimefen.lsj.bean.check_game_enter;

import java.util.List;

public class UpdateCommentBean {
    private String code;
    private String msg;
    /**
     * Holds the very list passed to setComment_list rather than a copy, and is null until set.
     */
    private List<Comment_list> comment_list;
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

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public List<Comment_list> getComment_list() {
        return this.comment_list;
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
