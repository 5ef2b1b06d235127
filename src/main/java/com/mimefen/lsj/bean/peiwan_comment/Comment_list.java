/*
 * Carries one tutor comment with its author, text, like count, time and this user's like state;
 * being Serializable, it can travel in an Intent or Bundle.
 */
package com.mimefen.lsj.bean.peiwan_comment;

import java.io.Serializable;

/**
 * 助教的一条评论
 */
public class Comment_list implements Serializable {
    /*订单id，点赞时作为 comment_orderid*/
    private String bill_orderid;
    private String nickname;
    private String avatar;
    /*1 男*/
    private String gender;
    private String comment_content;
    /*点赞数*/
    private int comment_like_num;
    /*评论时间 yyyy-MM-dd HH:mm:ss*/
    private String comment_time;
    /*"0" 未点赞*/
    private String is_good;

    public String getBill_orderid() {
        return bill_orderid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getComment_like_num() {
        return comment_like_num;
    }

    public String getComment_time() {
        return comment_time;
    }

    /**
     * is_good is text, so compare it with "0" as a String; an absent value reads null, which
     * matches neither liked nor unliked.
     */
    public String getIs_good() {
        return is_good;
    }
}
