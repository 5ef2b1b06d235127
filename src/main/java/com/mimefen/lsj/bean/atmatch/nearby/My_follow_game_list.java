/*
 * Describes one game entry in AtNearbyBean's list: game details, schedule times, join and entry
 * counts, status, netcafe identity and location, and sharing text, each a String field with a
 * plain getter and setter. No field is parsed, defaulted or cross-checked, so unset values read as
 * null and every number, time or flag stays text for the caller to interpret. The coordinate
 * accessors are written above their fields, which has no effect on behaviour.
 */
package com.mimefen.lsj.bean.atmatch.nearby;

public class My_follow_game_list {
	private String id;

	private String game_id;

	private String follow_create_time;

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
	 * The game window, the entry window and start_date/start_time are independent Strings; nothing
	 * here keeps a start before its end or keeps start_date_show in step with start_date, so each
	 * must be set separately.
	 */
	private String game_starttime;

	private String game_endtime;

	private String game_enter_starttime;
	private String game_enter_endtime;

	/**
	 * Join and entry counts are text, so summing or comparing them needs Integer.parseInt;
	 * compared as Strings, "9".compareTo("10") is positive because '9' sorts after '1', which
	 * orders 9 after 10.
	 */
	private String game_join_num;

	private String game_enter_num;

	/**
	 * status exists here but not in the online package's class of the same name, so code written
	 * against both types cannot read it.
	 */
	private String status;

	private String netcafe_id;

	private String netcafe_name;

	private String wechat_title;

	private String share_url;

	/**
	 * is_enter and is_follow are String flags; testing them means comparing text, and an unset
	 * field is null, so calling is_follow.equals(...) on it throws NullPointerException.
	 */
	private String is_enter;

	private String start_date;

	private String start_date_show;

	private String start_time;

	private String is_follow;

	/**
	 * Coordinates are returned as stored; to compute a distance, parse with Double.parseDouble
	 * first, for example "31.23" becomes 31.23, while null throws NullPointerException and
	 * non-numeric text throws NumberFormatException.
	 */
	public String getNetcafe_latitude() {
		return netcafe_latitude;
	}

	public void setNetcafe_latitude(String netcafe_latitude) {
		this.netcafe_latitude = netcafe_latitude;
	}

	private String netcafe_latitude;

	public String getNetcafe_longitude() {
		return netcafe_longitude;
	}

	public void setNetcafe_longitude(String netcafe_longitude) {
		this.netcafe_longitude = netcafe_longitude;
	}

	private String netcafe_longitude;
	/**
	 * id is a separate field from game_id and netcafe_id; setting one never fills the others.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public String getGame_id() {
		return this.game_id;
	}

	public void setFollow_create_time(String follow_create_time) {
		this.follow_create_time = follow_create_time;
	}

	public String getFollow_create_time() {
		return this.follow_create_time;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public String getGame_name() {
		return this.game_name;
	}

	public void setGame_desc(String game_desc) {
		this.game_desc = game_desc;
	}

	public String getGame_desc() {
		return this.game_desc;
	}

	public void setGame_img_url(String game_img_url) {
		this.game_img_url = game_img_url;
	}

	public String getGame_img_url() {
		return this.game_img_url;
	}

	public void setGame_online(String game_online) {
		this.game_online = game_online;
	}

	public String getGame_online() {
		return this.game_online;
	}

	public void setGame_type(String game_type) {
		this.game_type = game_type;
	}

	public String getGame_type() {
		return this.game_type;
	}

	public void setGame_seat_type(String game_seat_type) {
		this.game_seat_type = game_seat_type;
	}

	public String getGame_seat_type() {
		return this.game_seat_type;
	}

	public void setGame_setting(String game_setting) {
		this.game_setting = game_setting;
	}

	public String getGame_setting() {
		return this.game_setting;
	}

	public void setGame_rule(String game_rule) {
		this.game_rule = game_rule;
	}

	public String getGame_rule() {
		return this.game_rule;
	}

	public void setGame_award(String game_award) {
		this.game_award = game_award;
	}

	public String getGame_award() {
		return this.game_award;
	}

	public void setGame_starttime(String game_starttime) {
		this.game_starttime = game_starttime;
	}

	public String getGame_starttime() {
		return this.game_starttime;
	}

	public void setGame_endtime(String game_endtime) {
		this.game_endtime = game_endtime;
	}

	public String getGame_endtime() {
		return this.game_endtime;
	}

	public void setGame_enter_starttime(String game_enter_starttime) {
		this.game_enter_starttime = game_enter_starttime;
	}

	public String getGame_enter_starttime() {
		return this.game_enter_starttime;
	}

	public void setGame_enter_endtime(String game_enter_endtime) {
		this.game_enter_endtime = game_enter_endtime;
	}

	public String getGame_enter_endtime() {
		return this.game_enter_endtime;
	}

	public void setGame_join_num(String game_join_num) {
		this.game_join_num = game_join_num;
	}

	public String getGame_join_num() {
		return this.game_join_num;
	}

	public void setGame_enter_num(String game_enter_num) {
		this.game_enter_num = game_enter_num;
	}

	public String getGame_enter_num() {
		return this.game_enter_num;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return this.status;
	}

	public void setNetcafe_id(String netcafe_id) {
		this.netcafe_id = netcafe_id;
	}

	public String getNetcafe_id() {
		return this.netcafe_id;
	}

	public void setNetcafe_name(String netcafe_name) {
		this.netcafe_name = netcafe_name;
	}

	public String getNetcafe_name() {
		return this.netcafe_name;
	}

	public void setWechat_title(String wechat_title) {
		this.wechat_title = wechat_title;
	}

	public String getWechat_title() {
		return this.wechat_title;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getShare_url() {
		return this.share_url;
	}

	public void setIs_enter(String is_enter) {
		this.is_enter = is_enter;
	}

	public String getIs_enter() {
		return this.is_enter;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getStart_date() {
		return this.start_date;
	}

	public void setStart_date_show(String start_date_show) {
		this.start_date_show = start_date_show;
	}

	public String getStart_date_show() {
		return this.start_date_show;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getStart_time() {
		return this.start_time;
	}

	public void setIs_follow(String is_follow) {
		this.is_follow = is_follow;
	}

	public String getIs_follow() {
		return this.is_follow;
	}

}
