/*
 * Gathers a top-level object: code and msg strings, three lists of Game_news_list, Game_list and
 * Ad_list entries, plus is_force, android_url, c and new_msg. Each setter stores the given value,
 * lists by reference, and each getter returns it unchanged.
 */
package com.mimefen.lsj.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    private String code;
    private String msg;
    private List<Game_news_list> game_news_list;
    private List<Game_list> game_list;
    /**
     * is_force is an int, so it reads 0 until set, unlike the String fields, which read null.
     */
    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    private int is_force;

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    private String android_url;
    private String c;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(String new_msg) {
        this.new_msg = new_msg;
    }

    private String new_msg;
    private List<Ad_list> ad_list;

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
     * The list is kept by reference, not copied: later changes to the caller's list show through
     * getGame_news_list, and a null list stays null.
     */
    public void setGame_news_list(List<Game_news_list> game_news_list) {
        this.game_news_list = game_news_list;
    }

    public List<Game_news_list> getGame_news_list() {
        return game_news_list;
    }

    public void setGame_list(List<Game_list> game_list) {
        this.game_list = game_list;
    }

    public List<Game_list> getGame_list() {
        return game_list;
    }

    public void setAd_list(List<Ad_list> ad_list) {
        this.ad_list = ad_list;
    }

    public List<Ad_list> getAd_list() {
        return ad_list;
    }
}
