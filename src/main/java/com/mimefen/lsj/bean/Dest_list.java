/*
 * Holds one entry made of three strings, id, city_id and city_name, plus is_force and android_url.
 * Each accessor stores or returns its value unchanged.
 */
package com.mimefen.lsj.bean;

public class Dest_list {
    /**
     * id and city_id are separate fields, so an entry's id need not match its city_id.
     */
    private String id;
    /**
     * is_force is the only primitive field here, so it reads 0 rather than null before being set.
     */
    private int is_force;
    private String city_id;
    private String city_name;
    private String android_url;
    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_name() {
        return city_name;
    }

}
