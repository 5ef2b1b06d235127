/*
 * Holds one comment: ids, author nickname, avatar and gender, the text, a like count, status,
 * creation time and an is_good marker, all as Strings. Each setter stores its argument and the
 * matching getter returns it, so no value is trimmed, checked or converted. CheckGEnterBean,
 * MatchCommentBean and UpdateCommentBean all hold lists of this class, so a change here changes
 * all three payloads.
 */
package com.mimefen.lsj.bean.check_game_enter;

import java.io.Serializable;

public class Comment_list implements Serializable {
    private String comment_id;
    private String user_id;
    private String nickname;
    private String avatar;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    private String gender;
    private String game_id;
    private String game_online;
    private String netcafe_id;
    /**
     * Like count is text; adding one means parsing, adding and storing back, e.g. "4" parses to 4,
     * becomes 5, and is stored as "5" via String.valueOf.
     */
    private String comment_like_num;
    private String comment_content;
    private String status;
    /**
     * Creation time is kept in whatever text form it was given; no parsing or format check happens
     * here.
     */
    private String create_time;
    /**
     * A String here, while Beauty_info keeps is_good as an int, so code reading both must convert
     * one side; it is null until set.
     */
    private  String is_good;

    public String getIs_good() {
        return is_good;
    }

    public void setIs_good(String is_good) {
        this.is_good = is_good;
    }

    public void setComment_id(String comment_id){
        this.comment_id = comment_id;
    }
    public String getComment_id(){
        return this.comment_id;
    }
    public void setUser_id(String user_id){
        this.user_id = user_id;
    }
    public String getUser_id(){
        return this.user_id;
    }
    public void setGame_id(String game_id){
        this.game_id = game_id;
    }
    public String getGame_id(){
        return this.game_id;
    }
    public void setGame_online(String game_online){
        this.game_online = game_online;
    }
    public String getGame_online(){
        return this.game_online;
    }
    public void setNetcafe_id(String netcafe_id){
        this.netcafe_id = netcafe_id;
    }
    public String getNetcafe_id(){
        return this.netcafe_id;
    }
    public void setComment_like_num(String comment_like_num){
        this.comment_like_num = comment_like_num;
    }
    public String getComment_like_num(){
        return this.comment_like_num;
    }
    public void setComment_content(String comment_content){
        this.comment_content = comment_content;
    }
    public String getComment_content(){
        return this.comment_content;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return this.status;
    }
    public void setCreate_time(String create_time){
        this.create_time = create_time;
    }
    public String getCreate_time(){
        return this.create_time;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getNickname(){
        return this.nickname;
    }
    public void setAvatar(String avatar){
        this.avatar = avatar;
    }
    public String getAvatar(){
        return this.avatar;
    }
}
