/*
 * Holds two strings, alipay and out_trade_no, each read and written only through its own getter
 * and setter, with no checks.
 */
package com.mimefen.lsj.bean;

/**
 * 阿里支付
 */
public class AlipayBean {

    private String alipay;
    private String out_trade_no;

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
