/*
 * Wraps one Comment_info together with a code, a message and a few extra values, each stored and
 * returned unchanged. comment_info stays null until setComment_info is called, so readers should
 * check for null first.
 */
package com.mimefen.lsj.bean.push_comment;

public class CommentBillBean {
    private String code;
    private String msg;
    private String android_url;
    private int is_force;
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
    private Comment_info comment_info;
    /**
     * new_msg is an int, as in OrderDetailBean, and reads 0 when never set; is_force above also
     * defaults to 0.
     */
    private int new_msg;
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
    public void setComment_info(Comment_info comment_info){
        this.comment_info = comment_info;
    }
    public Comment_info getComment_info(){
        return this.comment_info;
    }

}
