/*
 * Groups one result set: a Netcafe_info record, lists of Game_list, Hot_video_list and
 * Live_video_list entries, the code and msg strings, an android_url string and two int fields.
 * Every accessor stores or returns the given reference unchanged, so lists are shared with the
 * caller rather than copied. The Serializable marker covers the whole nested tree of records.
 */
package com.mimefen.lsj.bean.get_netcafe_info;

import java.io.Serializable;
import java.util.List;

public class GetNetcafeBean implements Serializable {
    /**
     * The int fields new_msg and is_force read 0, not null, when never set, so an absent value
     * cannot be told apart from an explicit 0.
     */
    private int new_msg;
    private String c;
    private String code;
    private String msg;
    private Netcafe_info netcafe_info;
    /**
     * Serializing this object also writes these lists, which works only if the List implementation
     * placed here is itself serializable.
     */
    private List<Game_list> game_list;
    private List<Hot_video_list> hot_video_list;
    private List<Live_video_list> live_video_list;
    private String android_url;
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

    public void setNetcafe_info(Netcafe_info netcafe_info) {
        this.netcafe_info = netcafe_info;
    }

    public Netcafe_info getNetcafe_info() {
        return netcafe_info;
    }

    public void setGame_list(List<Game_list> game_list) {
        this.game_list = game_list;
    }

    public List<Game_list> getGame_list() {
        return game_list;
    }

    public void setHot_video_list(List<Hot_video_list> hot_video_list) {
        this.hot_video_list = hot_video_list;
    }

    public List<Hot_video_list> getHot_video_list() {
        return hot_video_list;
    }

    public void setLive_video_list(List<Live_video_list> live_video_list) {
        this.live_video_list = live_video_list;
    }

    public List<Live_video_list> getLive_video_list() {
        return live_video_list;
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
