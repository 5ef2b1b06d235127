/*
 * Extends the same game fields seen in My_game_list with a status, the is_enter and is_follow
 * flags, a netcafe id and name, and share_url and wechat_title strings. All values are Strings
 * held in private fields with plain accessors, and none of them is validated, defaulted or
 * converted. An instance starts with every field null through the no-argument constructor and is
 * then filled one setter at a time. Any flag test, count comparison or time comparison therefore
 * has to handle null and parse text itself.
 */
package com.mimefen.lsj.bean.nearby;

public class Game_list {
    /**
     * No set of allowed status values is enforced; any string, including null, is stored.
     */
    private String status;
    private String netcafe_name;
    /**
     * is_enter and is_follow are Strings, not booleans. Writing "1".equals(getIs_enter()) returns
     * false when the field is unset, whereas getIs_enter().equals("1") throws NullPointerException
     * in that case.
     */
    private String is_enter;
    private String is_follow;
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
     * The game window and the enter window are stored independently; nothing checks that either
     * start precedes its end.
     */
    private String game_starttime;
    private String game_endtime;
    private String game_enter_starttime;
    private String game_enter_endtime;
    /**
     * Join and enter counts are text, so "9" sorts after "10" under String comparison; convert
     * with Integer.parseInt, which throws on null or non-digit input.
     */
    private String game_join_num;
    private String game_enter_num;
    private String netcafe_id;

    /**
     * share_url and wechat_title are declared further down; field position inside a Java class
     * body has no effect on these accessors.
     */
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getWechat_title() {
        return wechat_title;
    }

    public void setWechat_title(String wechat_title) {
        this.wechat_title = wechat_title;
    }

    private String share_url;
    private String wechat_title;
    public String getNetcafe_name() {
        return netcafe_name;
    }

    public void setNetcafe_name(String netcafe_name) {
        this.netcafe_name = netcafe_name;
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
     * This is the only constructor and it sets nothing, so every field starts null until its
     * setter runs.
     */
    public Game_list() {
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

    public void setNetcafe_id(String netcafe_id) {
        this.netcafe_id = netcafe_id;
    }

    public String getNetcafe_id() {
        return netcafe_id;
    }
}
