/*
 * Holds the reply for a single game, with the status fields seen in the other reply beans plus one
 * nested Game_info, each reached through a plain getter and setter pair.
 */
package com.mimefen.lsj.bean.game_enter;

public class GameEnterBean {
    /**
     * 强制更新 1：强制 0：非强制
     */
    private int is_force;
    private String android_url;
    private String c;
    private String code;
    private String msg;
    /**
     * An int, so it reads 0 when never set.
     */
    private int new_msg;

    public int getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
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
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Declared after the accessors above, which has no effect on behaviour. It stays null until
     * setGame_info is called, so check it before reading nested fields.
     */
    private Game_info game_info;

    public void setGame_info(Game_info game_info) {
        this.game_info = game_info;
    }

    public Game_info getGame_info() {
        return game_info;
    }

}
