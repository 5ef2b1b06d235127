package com.mimefen.lsj.bean.mymaster;

import com.mimefen.lsj.bean.master.Master_list;
import java.util.List;

/**
 * 我关注的大神助教（my_peiwan_master）的一页
 */
public class MyMasterBean {
    private String c;
    private String code;
    private String msg;
    /*未读消息标记，1 为有新消息*/
    private int new_msg;
    private List<Master_list> master_list;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getNew_msg() {
        return new_msg;
    }

    public List<Master_list> getMaster_list() {
        return master_list;
    }
}
