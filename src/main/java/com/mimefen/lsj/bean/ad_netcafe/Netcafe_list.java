/*
 * Carries one entry of the AdNetcafeBean list as String fields with paired accessors. Nothing is
 * parsed or validated, so values such as the follow count and the distance stay text that callers
 * must convert themselves.
 */
package com.mimefen.lsj.bean.ad_netcafe;

public class Netcafe_list {
	private String game_num;
	private String netcafe_id;

	private String netcafe_name;

	private String netcafe_addr;

	private String netcafe_follow_num;

	private String netcafe_distance;

	private String is_follow;

	public String getGame_num() {
		return game_num;
	}

	public void setGame_num(String game_num) {
		this.game_num = game_num;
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

	public void setNetcafe_addr(String netcafe_addr) {
		this.netcafe_addr = netcafe_addr;
	}

	public String getNetcafe_addr() {
		return this.netcafe_addr;
	}

	public void setNetcafe_follow_num(String netcafe_follow_num) {
		this.netcafe_follow_num = netcafe_follow_num;
	}

	public String getNetcafe_follow_num() {
		return this.netcafe_follow_num;
	}

	/**
	 * Kept as a String, so arithmetic on the distance needs parsing first; Double.parseDouble
	 * throws on null or on non-numeric text.
	 */
	public void setNetcafe_distance(String netcafe_distance) {
		this.netcafe_distance = netcafe_distance;
	}

	public String getNetcafe_distance() {
		return this.netcafe_distance;
	}

	/**
	 * is_follow is a String rather than a boolean, so a check has to compare text, and an unset
	 * value is null.
	 */
	public void setIs_follow(String is_follow) {
		this.is_follow = is_follow;
	}

	public String getIs_follow() {
		return this.is_follow;
	}

}
