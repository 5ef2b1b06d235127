/*
 * Carries the same fifteen String fields, with the same names and accessors, as Game_list, each
 * setter storing its argument as given and each getter returning it. No field is derived from
 * another and none is checked, so null or empty text passes straight through. Because the
 * accessors match one for one, moving the data of one of these objects into a Game_list is a plain
 * get-then-set transfer of all fifteen values.
 */
package com.mimefen.lsj.bean.home;

/**
 * Does not implement Serializable, unlike Game_list, so passing an instance to Java object
 * serialization throws NotSerializableException; HomeBean's list holds Game_list objects, not this
 * class.
 */
public class Game_list_history {
    private String game_id;
    private String game_name;
    private String game_desc;
    private String game_img_url;
    private String game_type;
    private String game_seat_type;
    /**
     * Join and enter counts are text; arithmetic on them needs parsing by the caller, and
     * non-numeric text is stored unchanged.
     */
    private String game_join_num;
    private String game_enter_num;

    /**
     * The enter window and game window bounds are separate strings; nothing here ties them
     * together or checks their order.
     */
    private String game_enter_starttime;
    private String game_enter_endtime;
    private String game_starttime;
    private String game_endtime;

    /**
     * Setting, rule and award are free text; each setter replaces the earlier value outright
     * rather than adding to it.
     */
    private String game_setting;
    private String game_rule;
    private String game_award;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_img_url(String game_img_url) {
        this.game_img_url = game_img_url;
    }

    public String getGame_img_url() {
        return game_img_url;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_seat_type(String game_seat_type) {
        this.game_seat_type = game_seat_type;
    }

    public String getGame_seat_type() {
        return game_seat_type;
    }

    public void setGame_join_num(String game_join_num) {
        this.game_join_num = game_join_num;
    }

    public String getGame_join_num() {
        return game_join_num;
    }

    public void setGame_enter_num(String game_enter_num) {
        this.game_enter_num = game_enter_num;
    }

    public String getGame_enter_num() {
        return game_enter_num;
    }

    public void setGame_enter_starttime(String game_enter_starttime) {
        this.game_enter_starttime = game_enter_starttime;
    }

    public String getGame_enter_starttime() {
        return game_enter_starttime;
    }

    public void setGame_enter_endtime(String game_enter_endtime) {
        this.game_enter_endtime = game_enter_endtime;
    }

    public String getGame_enter_endtime() {
        return game_enter_endtime;
    }

    public void setGame_starttime(String game_starttime) {
        this.game_starttime = game_starttime;
    }

    public String getGame_starttime() {
        return game_starttime;
    }

    public void setGame_endtime(String game_endtime) {
        this.game_endtime = game_endtime;
    }

    public String getGame_endtime() {
        return game_endtime;
    }

    public void setGame_setting(String game_setting) {
        this.game_setting = game_setting;
    }

    public String getGame_setting() {
        return game_setting;
    }

    public void setGame_rule(String game_rule) {
        this.game_rule = game_rule;
    }

    public String getGame_rule() {
        return game_rule;
    }

    public void setGame_award(String game_award) {
        this.game_award = game_award;
    }

    public String getGame_award() {
        return game_award;
    }
}
