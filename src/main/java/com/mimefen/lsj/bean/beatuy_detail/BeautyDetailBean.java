/*
 * Holds one detail response: code and msg, a nested Beauty_info record, a list of comments and int
 * flags, all read and written through plain getters and setters with no logic between them.
 * Nothing is validated or converted, so reference fields stay null and int fields stay 0 until a
 * setter fills them.
 */
package com.mimefen.lsj.bean.beatuy_detail;

import com.mimefen.lsj.bean.master_detail.Comment_list;

import java.io.Serializable;
import java.util.List;

public class BeautyDetailBean implements Serializable{
    private String code;
    private String msg;
    private int new_msg;
    /**
     * Beauty_info implements Serializable, so this nested object does not stop Java serialization
     * of the whole bean.
     */
    private Beauty_info beauty_info;
    /**
     * This is the master_detail Comment_list, a different type from the check_game_enter
     * Comment_list, so a list of one cannot be assigned here.
     */
    private List<Comment_list> comment_list;
    private String c;
    /**
     * Kept apart from Beauty_info's own is_follow; setting one never changes the other, so code
     * that updates a follow state must set both if both are read.
     */
    private int is_follow;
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

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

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
    public void setNew_msg(int new_msg){
        this.new_msg = new_msg;
    }
    public int getNew_msg(){
        return this.new_msg;
    }
    public void setBeauty_info(Beauty_info beauty_info){
        this.beauty_info = beauty_info;
    }
    public Beauty_info getBeauty_info(){
        return this.beauty_info;
    }
    public void setComment_list(List<Comment_list> comment_list){
        this.comment_list = comment_list;
    }
    public List<Comment_list> getComment_list(){
        return this.comment_list;
    }
}
