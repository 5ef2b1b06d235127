/*
 * Describes one netcafe entry: two ids, name, coordinates, address, phone, contact, status,
 * description, follow count, game count, distance and a follow marker, all as Strings. Each setter
 * stores and each getter returns the value unchanged, with no parsing or validation. It implements
 * Serializable, so CheckGEnterBean can carry a list of these through Java serialization.
 */
package com.mimefen.lsj.bean.check_game_enter;

import java.io.Serializable;

public class Netcafe_list implements Serializable {
    /**
     * id and netcafe_id are separate fields; nothing here keeps them equal or ties either one to
     * Game_info's netcafe_id.
     */
    private String id;
    private String netcafe_name;
    /**
     * Coordinates are text; any distance math needs Double.parseDouble first, e.g. "31.5" gives
     * 31.5, while an empty string throws NumberFormatException.
     */
    private String netcafe_latitude;
    private String netcafe_longitude;
    private String netcafe_addr;
    private String netcafe_phone;
    private String netcafe_contact;
    private String netcafe_status;
    private String netcafe_desc;
    private String netcafe_id;
    private String netcafe_follow_num;
    private String game_num;
    /**
     * Stored as given; this class never derives it from the coordinates, so the two can disagree.
     */
    private String netcafe_distance;

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * A String, unlike the int is_follow in the beauty beans, so checks must compare text with
     * equals.
     */
    private String is_follow;

    public String getNetcafe_distance() {
        return netcafe_distance;
    }

    public void setNetcafe_distance(String netcafe_distance) {
        this.netcafe_distance = netcafe_distance;
    }

    public String getGame_num() {
        return game_num;
    }

    public void setGame_num(String game_num) {
        this.game_num = game_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setNetcafe_name(String netcafe_name) {
        this.netcafe_name = netcafe_name;
    }

    public String getNetcafe_name() {
        return this.netcafe_name;
    }

    public void setNetcafe_latitude(String netcafe_latitude) {
        this.netcafe_latitude = netcafe_latitude;
    }

    public String getNetcafe_latitude() {
        return this.netcafe_latitude;
    }

    public void setNetcafe_longitude(String netcafe_longitude) {
        this.netcafe_longitude = netcafe_longitude;
    }

    public String getNetcafe_longitude() {
        return this.netcafe_longitude;
    }

    public void setNetcafe_addr(String netcafe_addr) {
        this.netcafe_addr = netcafe_addr;
    }

    public String getNetcafe_addr() {
        return this.netcafe_addr;
    }

    public void setNetcafe_phone(String netcafe_phone) {
        this.netcafe_phone = netcafe_phone;
    }

    public String getNetcafe_phone() {
        return this.netcafe_phone;
    }

    public void setNetcafe_contact(String netcafe_contact) {
        this.netcafe_contact = netcafe_contact;
    }

    public String getNetcafe_contact() {
        return this.netcafe_contact;
    }

    public void setNetcafe_status(String netcafe_status) {
        this.netcafe_status = netcafe_status;
    }

    public String getNetcafe_status() {
        return this.netcafe_status;
    }

    public void setNetcafe_desc(String netcafe_desc) {
        this.netcafe_desc = netcafe_desc;
    }

    public String getNetcafe_desc() {
        return this.netcafe_desc;
    }

    public void setNetcafe_id(String netcafe_id) {
        this.netcafe_id = netcafe_id;
    }

    public String getNetcafe_id() {
        return this.netcafe_id;
    }

    public void setNetcafe_follow_num(String netcafe_follow_num) {
        this.netcafe_follow_num = netcafe_follow_num;
    }

    public String getNetcafe_follow_num() {
        return this.netcafe_follow_num;
    }
}
