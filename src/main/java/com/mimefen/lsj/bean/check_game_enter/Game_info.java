/*
 * Describes one game: name, description, image, type, seat type, join and enter counts, entry and
 * play time windows, setting, rule, award, share link and title, and a netcafe id, all as Strings
 * except is_enter. Accessors store and return values unchanged. No method checks that a start time
 * precedes its end time or that the counts fit any limit, so such checks belong to the callers.
 */
package com.mimefen.lsj.bean.check_game_enter;

import java.io.Serializable;

public class Game_info implements Serializable {
    private String game_id;
    private String game_name;
    private String game_desc;
    private String game_img_url;
    private String game_type;
    private String game_online;
    private String game_seat_type;
    /**
     * Both counts are text; comparing them needs Integer.parseInt on each, e.g. "12" and "16" give
     * 12 and 16 so that 12 < 16 becomes an int comparison, and either value may be null or empty.
     */
    private String game_join_num;
    private String game_enter_num;
    /**
     * Times are text with no format enforced; string comparison matches chronological order only
     * when all values share one fixed-width form, so parse them before comparing.
     */
    private String game_enter_starttime;
    private String game_enter_endtime;
    private String game_starttime;
    private String game_endtime;
    /**
     * Setting, rule and award are free text; nothing here splits or interprets them.
     */
    private String game_setting;
    private String game_rule;
    private String game_award;
    /**
     * The only int field; as a primitive it reads 0 when never set, so a missing value cannot be
     * told apart from an explicit 0.
     */
    private int is_enter;
    private String enter_info;
    /**
     * Only a reference value; no method here looks up the matching Netcafe_list entry.
     */
    private String netcafe_id;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Share link and wechat_title are independent fields with no check that they are set together,
     * so either can be null while the other is set.
     */
    private String share_url;

    public String getWechat_title() {
        return wechat_title;
    }

    public void setWechat_title(String wechat_title) {
        this.wechat_title = wechat_title;
    }

    private String wechat_title;
   
    public String getNetcafe_id() {
        return netcafe_id;
    }

   
    public void setNetcafe_id(String netcafe_id) {
        this.netcafe_id = netcafe_id;
    }

    public void setGame_id(String game_id){
        this.game_id = game_id;
    }
    public String getGame_id(){
        return this.game_id;
    }
    public void setGame_name(String game_name){
        this.game_name = game_name;
    }
    public String getGame_name(){
        return this.game_name;
    }
    public void setGame_desc(String game_desc){
        this.game_desc = game_desc;
    }
    public String getGame_desc(){
        return this.game_desc;
    }
    public void setGame_img_url(String game_img_url){
        this.game_img_url = game_img_url;
    }
    public String getGame_img_url(){
        return this.game_img_url;
    }
    public void setGame_type(String game_type){
        this.game_type = game_type;
    }
    public String getGame_type(){
        return this.game_type;
    }
    public void setGame_online(String game_online){
        this.game_online = game_online;
    }
    public String getGame_online(){
        return this.game_online;
    }
    public void setGame_seat_type(String game_seat_type){
        this.game_seat_type = game_seat_type;
    }
    public String getGame_seat_type(){
        return this.game_seat_type;
    }
    public void setGame_join_num(String game_join_num){
        this.game_join_num = game_join_num;
    }
    public String getGame_join_num(){
        return this.game_join_num;
    }
    public void setGame_enter_num(String game_enter_num){
        this.game_enter_num = game_enter_num;
    }
    public String getGame_enter_num(){
        return this.game_enter_num;
    }
    public void setGame_enter_starttime(String game_enter_starttime){
        this.game_enter_starttime = game_enter_starttime;
    }
    public String getGame_enter_starttime(){
        return this.game_enter_starttime;
    }
    public void setGame_enter_endtime(String game_enter_endtime){
        this.game_enter_endtime = game_enter_endtime;
    }
    public String getGame_enter_endtime(){
        return this.game_enter_endtime;
    }
    public void setGame_starttime(String game_starttime){
        this.game_starttime = game_starttime;
    }
    public String getGame_starttime(){
        return this.game_starttime;
    }
    public void setGame_endtime(String game_endtime){
        this.game_endtime = game_endtime;
    }
    public String getGame_endtime(){
        return this.game_endtime;
    }
    public void setGame_setting(String game_setting){
        this.game_setting = game_setting;
    }
    public String getGame_setting(){
        return this.game_setting;
    }
    public void setGame_rule(String game_rule){
        this.game_rule = game_rule;
    }
    public String getGame_rule(){
        return this.game_rule;
    }
    public void setGame_award(String game_award){
        this.game_award = game_award;
    }
    public String getGame_award(){
        return this.game_award;
    }
    public void setIs_enter(int is_enter){
        this.is_enter = is_enter;
    }
    public int getIs_enter(){
        return this.is_enter;
    }
    public void setEnter_info(String enter_info){
        this.enter_info = enter_info;
    }
    public String getEnter_info(){
        return this.enter_info;
    }
}
