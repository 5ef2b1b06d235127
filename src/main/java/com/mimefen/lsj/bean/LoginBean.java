/*
 * Carries a login reply: command, result code and message, the session token, user id and
 * nickname, plus the new-user and gender flags.
 */
package com.mimefen.lsj.bean;

/**
 * 登录回复
 */
public class LoginBean {
    private String c;
    private String code;
    private String msg;
    private String token;
    private String user_id;
    private String nickname;
    /*1 新用户，需选择性别*/
    private int is_new;
    /*性别 1男 2女，数字字符串*/
    private String gender;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * An is_new absent from the reply reads 0, which differs from the new-user value 1.
     */
    public int getIs_new() {
        return is_new;
    }

    public String getGender() {
        return gender;
    }
}
