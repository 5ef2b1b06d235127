package com.mimefen.lsj.bean.mybeauty;

import com.mimefen.lsj.bean.beauty.Beauty_list;
import java.util.List;

/**
 * 我关注的女神助教（my_peiwan_beauty）的一页
 */
public class MyBeautyBean {
    private String c;
    private String code;
    private String msg;
    /*新版本下载地址*/
    private String android_url;
    /*1 强制更新*/
    private int is_force;
    /*未读消息标记，1 为有新消息*/
    private int new_msg;
    private List<Beauty_list> beauty_list;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public int getIs_force() {
        return is_force;
    }

    public int getNew_msg() {
        return new_msg;
    }

    public List<Beauty_list> getBeauty_list() {
        return beauty_list;
    }
}
