/*
 * Holds details of one netcafe as a flat record: text for identity, address, phone, contact,
 * description, netcafe_follow_num and user_num, sharing fields and PC hardware, plus a list of
 * image URL strings. Each field has a get/set pair with no parsing or checks, and all fields start
 * null. GetNetcafeBean holds one instance. Because netcafe_images_url is a List, serializing the
 * record depends on the list implementation placed there being serializable.
 */
package com.mimefen.lsj.bean.get_netcafe_info;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here either, so changing the fields alters the derived one and
 * breaks restoring data serialized before the change.
 */
public class Netcafe_info implements Serializable {
    /**
     * Game_list, Hot_video_list and Live_video_list each carry their own netcafe_id text; nothing
     * here enforces that any of them match this one.
     */
    private String netcafe_id;
    private String netcafe_name;
    private String netcafe_addr;
    private String netcafe_phone;
    private String netcafe_contact;
    private String netcafe_desc;
    /**
     * netcafe_follow_num is a string, so arithmetic or numeric sorting needs parsing and handling
     * of null or non-numeric text.
     */
    private String netcafe_follow_num;
    /**
     * This is one String, unlike the list in netcafe_images_url; nothing here splits it or links
     * the two.
     */
    private String netcafe_activity_images;
    private String netcafe_conf_huanjing;
    private String netcafe_conf_pc;
    private String wechat_title;
    private String share_url;
    /**
     * conf_pc_cpu, conf_pc_mainboard and conf_pc_vc are separate from the netcafe_pc_* fields
     * below. Setting conf_pc_cpu, for instance, leaves netcafe_pc_cpu null, so readers must use
     * whichever group was filled.
     */
    private String conf_pc_cpu;
    private String conf_pc_mainboard;
    private String conf_pc_vc;
    /**
     * user_num is text like netcafe_follow_num and is set independently of it.
     */
    private String user_num;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through the
     * getter.
     */
    private List<String> netcafe_images_url;
    /**
     * These eight hardware text fields are each set on their own; none are combined into
     * netcafe_conf_pc.
     */
    private String netcafe_pc_cpu;
    private String netcafe_pc_motherboard;
    private String netcafe_pc_graphics;
    private String netcafe_pc_ram;
    private String netcafe_pc_monitor;
    private String netcafe_pc_keyboard;
    private String netcafe_pc_mouse;
    private String netcafe_pc_headset;

    public String getNetcafe_pc_cpu() {
        return netcafe_pc_cpu;
    }

    public void setNetcafe_pc_cpu(String netcafe_pc_cpu) {
        this.netcafe_pc_cpu = netcafe_pc_cpu;
    }

    public String getNetcafe_pc_motherboard() {
        return netcafe_pc_motherboard;
    }

    public void setNetcafe_pc_motherboard(String netcafe_pc_motherboard) {
        this.netcafe_pc_motherboard = netcafe_pc_motherboard;
    }

    public String getNetcafe_pc_graphics() {
        return netcafe_pc_graphics;
    }

    public void setNetcafe_pc_graphics(String netcafe_pc_graphics) {
        this.netcafe_pc_graphics = netcafe_pc_graphics;
    }

    public String getNetcafe_pc_ram() {
        return netcafe_pc_ram;
    }

    public void setNetcafe_pc_ram(String netcafe_pc_ram) {
        this.netcafe_pc_ram = netcafe_pc_ram;
    }

    public String getNetcafe_pc_monitor() {
        return netcafe_pc_monitor;
    }

    public void setNetcafe_pc_monitor(String netcafe_pc_monitor) {
        this.netcafe_pc_monitor = netcafe_pc_monitor;
    }

    public String getNetcafe_pc_keyboard() {
        return netcafe_pc_keyboard;
    }

    public void setNetcafe_pc_keyboard(String netcafe_pc_keyboard) {
        this.netcafe_pc_keyboard = netcafe_pc_keyboard;
    }

    public String getNetcafe_pc_mouse() {
        return netcafe_pc_mouse;
    }

    public void setNetcafe_pc_mouse(String netcafe_pc_mouse) {
        this.netcafe_pc_mouse = netcafe_pc_mouse;
    }

    public String getNetcafe_pc_headset() {
        return netcafe_pc_headset;
    }

    public void setNetcafe_pc_headset(String netcafe_pc_headset) {
        this.netcafe_pc_headset = netcafe_pc_headset;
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

    public void setNetcafe_phone(String netcafe_phone) {
        this.netcafe_phone = netcafe_phone;
    }

    public String getNetcafe_phone() {
        return netcafe_phone;
    }

    public void setNetcafe_contact(String netcafe_contact) {
        this.netcafe_contact = netcafe_contact;
    }

    public String getNetcafe_contact() {
        return netcafe_contact;
    }

    public void setNetcafe_desc(String netcafe_desc) {
        this.netcafe_desc = netcafe_desc;
    }

    public String getNetcafe_desc() {
        return netcafe_desc;
    }

    public void setNetcafe_follow_num(String netcafe_follow_num) {
        this.netcafe_follow_num = netcafe_follow_num;
    }

    public String getNetcafe_follow_num() {
        return netcafe_follow_num;
    }

    public void setNetcafe_activity_images(String netcafe_activity_images) {
        this.netcafe_activity_images = netcafe_activity_images;
    }

    public String getNetcafe_activity_images() {
        return netcafe_activity_images;
    }

    public void setNetcafe_conf_huanjing(String netcafe_conf_huanjing) {
        this.netcafe_conf_huanjing = netcafe_conf_huanjing;
    }

    public String getNetcafe_conf_huanjing() {
        return netcafe_conf_huanjing;
    }

    public void setNetcafe_conf_pc(String netcafe_conf_pc) {
        this.netcafe_conf_pc = netcafe_conf_pc;
    }

    public String getNetcafe_conf_pc() {
        return netcafe_conf_pc;
    }

    /**
     * wechat_title and share_url are independent strings; neither is built from other fields.
     */
    public void setWechat_title(String wechat_title) {
        this.wechat_title = wechat_title;
    }

    public String getWechat_title() {
        return wechat_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setConf_pc_cpu(String conf_pc_cpu) {
        this.conf_pc_cpu = conf_pc_cpu;
    }

    public String getConf_pc_cpu() {
        return conf_pc_cpu;
    }

    public void setConf_pc_mainboard(String conf_pc_mainboard) {
        this.conf_pc_mainboard = conf_pc_mainboard;
    }

    public String getConf_pc_mainboard() {
        return conf_pc_mainboard;
    }

    public void setConf_pc_vc(String conf_pc_vc) {
        this.conf_pc_vc = conf_pc_vc;
    }

    public String getConf_pc_vc() {
        return conf_pc_vc;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setNetcafe_images_url(List<String> netcafe_images_url) {
        this.netcafe_images_url = netcafe_images_url;
    }

    /**
     * Returns the stored list itself, not a copy; modifying it changes this record's state.
     */
    public List<String> getNetcafe_images_url() {
        return netcafe_images_url;
    }

}
