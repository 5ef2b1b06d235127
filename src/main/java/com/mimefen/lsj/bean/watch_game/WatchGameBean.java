/*
 * Top-level holder with code, msg, android_url, two int flags and a single nested Game_news_list,
 * not a collection, so it carries at most one entry.
 */
package com.mimefen.lsj.bean.watch_game;

public class WatchGameBean {

    private String android_url;
    private String code;
    private String msg;
    private int new_msg;
    /**
     * Null until setGame_news_list runs; the getter returns it unchecked.
     */
    private Game_news_list game_news_list;

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    /**
     * Declared after its accessors but behaves like the other int fields: 0 until setIs_force
     * runs.
     */
    private int is_force;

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

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }

    public int getNew_msg() {
        return new_msg;
    }

    public void setGame_news_list(Game_news_list game_news_list) {
        this.game_news_list = game_news_list;
    }

    public Game_news_list getGame_news_list() {
        return game_news_list;
    }
}
