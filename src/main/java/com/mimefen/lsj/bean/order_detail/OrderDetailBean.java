/*
 * Wraps one Bill_info detail together with a code, a message and a few extra values, each stored
 * and returned unchanged. bill_info stays null until setBill_info is called, so readers need a
 * null check before using it.
 */
package com.mimefen.lsj.bean.order_detail;

public class OrderDetailBean {
    private String code;
    private String msg;
    /**
     * is_force is an int and reads 0 if it was never set.
     */
    private int is_force;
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

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    /**
     * This field is declared below its accessors, which Java allows. new_msg below is an int,
     * unlike the String new_msg in MatchOnlineBean, and reads 0 when never set.
     */
    private String c;
    private int new_msg;
    private Bill_info bill_info;
    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    public void setNew_msg(int new_msg){
        this.new_msg = new_msg;
    }
    public int getNew_msg(){
        return this.new_msg;
    }
    public void setBill_info(Bill_info bill_info){
        this.bill_info = bill_info;
    }
    public Bill_info getBill_info(){
        return this.bill_info;
    }

}
