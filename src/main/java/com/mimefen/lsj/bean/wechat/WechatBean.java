/*
 * Carries a WeChat pay order reply: result code and message, the app and merchant ids, the prepay
 * id and the bill order id.
 */
package com.mimefen.lsj.bean.wechat;

/**
 * 微信支付下单结果
 */
public class WechatBean {

    private String code;
    private String msg;
    private String appid;
    private String mch_id;
    private String prepay_id;
    /*订单号*/
    private String bill_orderid;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getBill_orderid() {
        return bill_orderid;
    }
}
