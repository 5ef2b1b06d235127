/*
 * Describes one netcafe entry: a follow flag, an id, name and address, a follow count, a distance,
 * a game count and an int limit. Each field has a plain getter and setter with no checks. The
 * String fields read null until set, while limit reads 0.
 */
package com.mimefen.lsj.bean.nearby_netcafe;

public class Nearby_netcafe_list {
    /**
     * This is a String rather than a boolean, so a null-tolerant test puts the literal first, as
     * in "1".equals(getIs_follow()).
     */
    private String is_follow;
    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    private String netcafe_id;
    private String netcafe_name;
    private String netcafe_addr;
    private String netcafe_follow_num;
    /**
     * The only non-String field; it defaults to 0 and has no range check, so negative values are
     * stored as given.
     */
    private int limit;

    public void setNetcafe_id(String netcafe_id) {
        this.netcafe_id = netcafe_id;
    }

    public String getNetcafe_id() {
        return netcafe_id;
    }

    public void setNetcafe_name(String netcafe_name) {
        this.netcafe_name = netcafe_name;
    }

    public String getNetcafe_name() {
        return netcafe_name;
    }

    public void setNetcafe_addr(String netcafe_addr) {
        this.netcafe_addr = netcafe_addr;
    }

    public String getNetcafe_addr() {
        return netcafe_addr;
    }

    public void setNetcafe_follow_num(String netcafe_follow_num) {
        this.netcafe_follow_num = netcafe_follow_num;
    }

    public String getNetcafe_follow_num() {
        return netcafe_follow_num;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setNetcafe_distance(String netcafe_distance) {
        this.netcafe_distance = netcafe_distance;
    }

    public String getNetcafe_distance() {
        return netcafe_distance;
    }

    /**
     * Declared after its accessors, which Java permits; the field's position changes nothing.
     */
    private String netcafe_distance;

    public void setGame_num(String game_num) {
        this.game_num = game_num;
    }

    public String getGame_num() {
        return game_num;
    }

    /**
     * Held as text like the other counts, so parse it before any numeric use.
     */
    private String game_num;
}
