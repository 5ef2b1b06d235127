/*
 * Holds one WeChat pay result code, set only in the constructor and never changed.
 */
package com.mimefen.lsj.bean.wechat;

/**
 * 微信支付结果通知：0 成功，-1 失败，-2 取消
 */
public class PaySuccessEvent {
    private int pay;

    public PaySuccessEvent(int pay) {
        this.pay = pay;
    }

    public int getPay() {
        return pay;
    }
}
