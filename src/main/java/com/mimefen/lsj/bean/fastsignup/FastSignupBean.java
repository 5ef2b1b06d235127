/*
 * Holds a paged reply that carries a list of Game_list entries along with status text and a page
 * count, all as plain mutable fields. It implements Serializable, and so does Game_list, so the
 * whole bean can pass through Java object serialization as long as the List implementation it
 * holds is serializable too.
 */
package com.mimefen.lsj.bean.fastsignup;

import java.io.Serializable;
import java.util.List;

public class FastSignupBean implements Serializable{
    /**
     * 强制更新 1：强制 0：非强制
     */
    private int is_force;
    private String android_url;
    private String code;
    private String msg;
    /**
     * A String, so paging code must parse it: "3" becomes 3 through Integer.parseInt. It must also
     * handle null when the field was never set.
     */
    private String total_page;
    private  String c;

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
    private List<Game_list> game_list;
    /**
     * An int here, so it defaults to 0 when never set.
     */
    private int new_msg;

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

    public void setGame_list(List<Game_list> game_list) {
        this.game_list = game_list;
    }

    public List<Game_list> getGame_list() {
        return game_list;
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
