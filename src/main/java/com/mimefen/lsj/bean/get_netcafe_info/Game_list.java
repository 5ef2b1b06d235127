/*
 * Holds one game entry as a flat record of 26 private String fields, each reached only through a
 * plain get/set pair that stores or returns the reference unchanged. Nothing is parsed, checked or
 * derived: counts, times, flags and distance all stay text, and every field reads null until its
 * setter runs. GetNetcafeBean keeps these records in a list. Because the class is Serializable,
 * the whole record is written and restored as a unit.
 */
package com.mimefen.lsj.bean.get_netcafe_info;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class Game_list implements Serializable {
    /**
     * Kept separate from game_id; nothing here links the two, so callers must pick the one their
     * lookup expects.
     */
    private String id;
    private String game_id;
    private String game_name;
    private String game_desc;
    private String game_img_url;
    private String game_online;
    private String game_type;
    private String game_seat_type;
    private String game_setting;
    private String game_rule;
    private String game_award;
    /**
     * The four time fields are plain text with no format enforced, and nothing checks that a start
     * comes before its end, so comparing them needs parsing by the caller.
     */
    private String game_starttime;
    private String game_endtime;
    private String game_enter_starttime;
    private String game_enter_endtime;
    /**
     * Counts are held as strings, so a caller doing arithmetic must parse them and handle null or
     * non-numeric text itself; for example "12" only becomes 12 after Integer.parseInt.
     */
    private String game_join_num;
    private String game_enter_num;
    /**
     * Independent of game_enter_num: setting either one leaves the other untouched.
     */
    private String game_enter_num2;
    private String status;
    private String netcafe_id;
    private String start_date;
    /**
     * start_date_show is not computed from start_date or start_time; all three are set separately
     * and can disagree.
     */
    private String start_date_show;
    private String start_time;
    /**
     * These flag fields are strings, so tests must compare text with equals rather than ==, and
     * null means the setter was never called.
     */
    private String is_follow;
    private String is_enter;
    /**
     * Distance is text too; sorting entries by it as strings puts "10" before "9", so parse it
     * first to sort by number.
     */
    private String netcafe_distance;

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

    public String getNetcafe_distance() {
        return netcafe_distance;
    }

    public void setNetcafe_distance(String netcafe_distance) {
        this.netcafe_distance = netcafe_distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGame_enter_num2(String game_enter_num2) {
        this.game_enter_num2 = game_enter_num2;
    }

    public String getGame_enter_num2() {
        return game_enter_num2;
    }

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

    public void setGame_online(String game_online) {
        this.game_online = game_online;
    }

    public String getGame_online() {
        return game_online;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Holds no reference to a Netcafe_info object, only text that can be compared with that
     * record's netcafe_id.
     */
    public void setNetcafe_id(String netcafe_id) {
        this.netcafe_id = netcafe_id;
    }

    public String getNetcafe_id() {
        return netcafe_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date_show(String start_date_show) {
        this.start_date_show = start_date_show;
    }

    public String getStart_date_show() {
        return start_date_show;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

}
