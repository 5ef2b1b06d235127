/*
 * Holds one entry of the ad_list collection carried by HomeBean, as private fields with a public
 * getter and setter each. Nothing is computed or checked: each setter stores its argument as
 * given, null included, and each getter returns the stored value. Most fields are Strings, while
 * beauty_id and master_id are ints that read 0 until set.
 */
package com.mimefen.lsj.bean.home;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can go through Java object serialization along with the
 * HomeBean that lists it; every field is a String or an int, so no field type blocks that.
 */
public class Ad_list implements Serializable {
    private String ad_id;
    private String ad_images_url;
    private String game_id;
    private String   game_online;
    private String netcafe_id;
    private String game_ad_url;
    private int  beauty_id;
    private int  master_id;

    public String getBeauty_type() {
        return beauty_type;
    }

    public void setBeauty_type(String beauty_type) {
        this.beauty_type = beauty_type;
    }

    /**
     * Declared between accessor pairs; where a field sits among the members has no effect on
     * access or on its default value of null.
     */
    private String  beauty_type;
    public String getMaster_type() {
        return master_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    private String  master_type;

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public int getBeauty_id() {
        return beauty_id;
    }

    public void setBeauty_id(int beauty_id) {
        this.beauty_id = beauty_id;
    }

    public String getGame_ad_url() {
        return game_ad_url;
    }

    public void setGame_ad_url(String game_ad_url) {
        this.game_ad_url = game_ad_url;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_images_url(String ad_images_url) {
        this.ad_images_url = ad_images_url;
    }

    public String getAd_images_url() {
        return ad_images_url;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
    public String getGame_online() {
        return game_online;
    }

    public void setGame_online(String game_online) {
        this.game_online = game_online;
    }

    public String getNetcafe_id() {
        return netcafe_id;
    }

    public void setNetcafe_id(String netcafe_id) {
        this.netcafe_id = netcafe_id;
    }
}
