/*
 * Holds one game entry as plain text values. Each getter returns exactly what its setter last
 * stored, with no parsing, validation or state shared between fields. Every field is a String,
 * including counts, times and the online value, so any arithmetic, date handling or comparison is
 * left to the caller. MatchOnlineBean carries a list of these entries. A value that was never set
 * reads back as null.
 */
package com.mimefen.lsj.bean.online;

public class  Game_list{

    /**
     * wechat_title and share_url are stored exactly as given, so any length or link check has to
     * happen wherever they are used.
     */
    private String share_url;
    private String wechat_title;
    /**
     * is_enter and is_follow are Strings, not booleans, so a caller must compare them against
     * whatever text the source supplied; null means the value was never set.
     */
    private String is_enter;
    private String is_follow;
    /**
     * game_id is text, so two ids match only through equals, not ==, and a leading space or zero
     * makes otherwise equal ids differ.
     */
    private String game_id;

    private String game_online;

    private String game_name;

    private String game_desc;

    private String game_img_url;

    private String game_type;

    private String game_seat_type;

    /**
     * game_join_num and game_enter_num are counts held as text: "12" must go through
     * Integer.parseInt before it can be compared with another count, and an empty or null value
     * makes that call throw NumberFormatException.
     */
    private String game_join_num;

    private String game_enter_num;

    /**
     * The enter start/end and game start/end times are separate strings with no format enforced
     * here. Checking their order, such as the enter end time coming before the game start, needs
     * the caller to parse them. Plain string comparison orders them correctly only when every
     * value uses one fixed-width format.
     */
    private String game_enter_endtime;

    private String game_enter_starttime;

    private String game_starttime;

    private String game_endtime;

    /**
     * game_setting, game_rule and game_award are free text, stored and returned unchanged.
     */
    private String game_setting;

    private String game_rule;

    private String game_award;

    private String create_time;

    private String start_date;

    private String start_time;

    private String start_date_show;
    private String game_weight;

    private String status;

    private String game_password;

    public String getWechat_title() {
        return wechat_title;
    }

    public void setWechat_title(String wechat_title) {
        this.wechat_title = wechat_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getIs_enter() {
        return is_enter;
    }

    public void setIs_enter(String is_enter) {
        this.is_enter = is_enter;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Setters keep the given reference with no trimming or null check, so passing null clears the
     * stored value.
     */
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
    public void setGame_enter_endtime(String game_enter_endtime){
        this.game_enter_endtime = game_enter_endtime;
    }
    public String getGame_enter_endtime(){
        return this.game_enter_endtime;
    }
    public String getGame_enter_starttime() {
        return game_enter_starttime;
    }

    public void setGame_enter_starttime(String game_enter_starttime) {
        this.game_enter_starttime = game_enter_starttime;
    }
    public String getGame_starttime() {
        return game_starttime;
    }

    public void setGame_starttime(String game_starttime) {
        this.game_starttime = game_starttime;
    }

    public String getGame_endtime() {
        return game_endtime;
    }

    public void setGame_endtime(String game_endtime) {
        this.game_endtime = game_endtime;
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

}
