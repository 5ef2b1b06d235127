/*
 * Wraps one page of game entries together with a code, a message and the paging counters
 * total_num, total_page and current_page. Each value is set and read independently, and nothing
 * ties the counters to the size of game_list.
 */
package com.mimefen.lsj.bean.online;

import java.util.List;

public class MatchOnlineBean {
    private String code;
    private String msg;
    private String android_url;
    private String c;
    private String new_msg;
    /**
     * total_num and total_page are ints that read 0 when never set, while current_page is a
     * String. Comparing them needs Integer.parseInt first: current_page "3" and total_page 3
     * compare equal only after parsing.
     */
    private int total_num;
    private int total_page;
    private String current_page;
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

    public String getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(String new_msg) {
        this.new_msg = new_msg;
    }
    /**
     * game_list is null until set. The setter keeps the caller's list reference, so later changes
     * to that list show through getGame_list.
     */
    private List<Game_list> game_list;
    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    public void setTotal_num(int total_num){
        this.total_num = total_num;
    }
    public int getTotal_num(){
        return this.total_num;
    }
    public void setTotal_page(int total_page){
        this.total_page = total_page;
    }
    public int getTotal_page(){
        return this.total_page;
    }
    public void setCurrent_page(String current_page){
        this.current_page = current_page;
    }
    public String getCurrent_page(){
        return this.current_page;
    }
    public void setGame_list(List<Game_list> game_list){
        this.game_list = game_list;
    }
    public List<Game_list> getGame_list(){
        return this.game_list;
    }

}
