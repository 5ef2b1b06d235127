/*
 * Holds one netcafe record (id, name, address, follow count, distance and game count), all as
 * Strings behind getters and setters that neither validate nor convert.
 */
package com.mimefen.lsj.bean.mynetcafe;

public class My_netcafe_list {
    private String netcafe_id;
    private String netcafe_name;
    private String netcafe_addr;
    /**
     * The follow count and game_num are text, so parse them before doing arithmetic;
     * Integer.parseInt throws on null or non-numeric values.
     */
    private String netcafe_follow_num;
    /**
     * The class attaches no unit or format to this value; whatever text is set comes back as is.
     */
    private String netcafe_distance;
    private String game_num;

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

    public void setNetcafe_distance(String netcafe_distance) {
        this.netcafe_distance = netcafe_distance;
    }

    public String getNetcafe_distance() {
        return netcafe_distance;
    }
}
