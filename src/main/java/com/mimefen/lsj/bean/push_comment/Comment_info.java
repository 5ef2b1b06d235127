/*
 * Holds one comment: an int id plus content and score as text, each returned exactly as it was
 * last set.
 */
package com.mimefen.lsj.bean.push_comment;

public class Comment_info {
    /**
     * comment_id is an int, so an unset id reads 0 rather than null, unlike the String comment_id
     * in Bill_info.
     */
    private int comment_id;

    private String comment_content;

    private String comment_score;

    public void setComment_id(int comment_id){
        this.comment_id = comment_id;
    }
    public int getComment_id(){
        return this.comment_id;
    }
    public void setComment_content(String comment_content){
        this.comment_content = comment_content;
    }
    public String getComment_content(){
        return this.comment_content;
    }
    public void setComment_score(String comment_score){
        this.comment_score = comment_score;
    }
    public String getComment_score(){
        return this.comment_score;
    }

}
