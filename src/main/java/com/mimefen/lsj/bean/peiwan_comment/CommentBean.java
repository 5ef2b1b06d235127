/*
 * Carries a page of tutor comments and total_page; when a reply lacks the list, comment_list is
 * null and total_page is 0.
 */
package com.mimefen.lsj.bean.peiwan_comment;

import java.util.List;

/**
 * 助教评论列表（get_peiwan_comment）的一页；评价订单（comment_bill）的回复也用它
 */
public class CommentBean {
    private String c;
    private String code;
    private String msg;
    private int total_page;
    private List<Comment_list> comment_list;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<Comment_list> getComment_list() {
        return comment_list;
    }
}
