/*
 * Carries the result of checking whether a game can be entered: code and msg, a Game_info record,
 * a comment list, a netcafe list and int flags. Nothing here computes anything; callers fill the
 * fields through setters and read the same references back. Game_info, Comment_list and
 * Netcafe_list in this package all implement Serializable, so the bean can be written by Java
 * serialization as long as the List objects placed in it are serializable too.
 */
package com.mimefen.lsj.bean.check_game_enter;

import java.io.Serializable;
import java.util.List;

public class CheckGEnterBean implements Serializable {
    /**
     * 验证游戏是否可以报名
     */
    private String code;
    private String msg;
    private Game_info game_info;
    /**
     * This is the check_game_enter Comment_list, whose is_good and gender are Strings.
     */
    private List<Comment_list> comment_list;
    private int new_msg;
    private int is_force;
    private String android_url;
    private String c;

    public List<Netcafe_list> getNetcafe_list() {
        return netcafe_list;
    }

    public void setNetcafe_list(List<Netcafe_list> netcafe_list) {
        this.netcafe_list = netcafe_list;
    }

    private List<Netcafe_list> netcafe_list;

    public int getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }


    public List<Comment_list> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }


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
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setGame_info(Game_info game_info) {
        this.game_info = game_info;
    }

    public Game_info getGame_info() {
        return this.game_info;
    }

}
