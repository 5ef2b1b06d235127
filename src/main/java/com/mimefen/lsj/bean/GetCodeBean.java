/*
 * Carries the command c, result code and message of a reply; with only getters, absent fields read
 * null.
 */
package com.mimefen.lsj.bean;

/**
 * 发送验证码的回复；也用来先读出回复的命令 c 再按命令解析
 */
public class GetCodeBean {
    private String c;
    private String code;
    private String msg;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
