/*
 * Carries one page of this month's bills with the version-update fields; unlike the tutor list
 * replies it has no command c or unread flag.
 */
package com.mimefen.lsj.bean.order;

import java.util.List;

/**
 * 本月订单（my_bill_list）的一页
 */
public class OrderBean {
    private String code;
    private String msg;
    /*新版本下载地址*/
    private String android_url;
    /*1 强制更新*/
    private int is_force;
    private List<Bill_list> bill_list;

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

    public List<Bill_list> getBill_list() {
        return bill_list;
    }
}
