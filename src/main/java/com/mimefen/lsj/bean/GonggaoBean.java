/*
 * Carries the notice text with the reply's command c and result code; absent fields read null.
 */
package com.mimefen.lsj.bean;

/**
 * 快速报名页的公告
 */
public class GonggaoBean {
    private String c;
    private String code;
    /*公告内容*/
    private String notice;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getNotice() {
        return notice;
    }
}
