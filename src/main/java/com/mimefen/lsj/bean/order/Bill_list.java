/*
 * Holds one bill row as text fields, each read back exactly as it was set. Because prices,
 * discount and hours are Strings, any total or comparison needs the caller to parse them first.
 * Bill_info repeats the same fields and adds comment_content and comment_score.
 */
package com.mimefen.lsj.bean.order;

public class Bill_list {
    private String bill_id;

    private String peiwan_id;

    /**
     * peiwan_price, peiwan_discount, peiwan_hours and pay_price are stored separately. Nothing
     * here derives pay_price from the other three, so whatever was set is returned even if it does
     * not match them.
     */
    private String peiwan_price;

    private String peiwan_discount;

    private String peiwan_hours;

    private String pay_price;

    private String bill_title;

    private String bill_content;

    private String bill_orderid;

    /**
     * status is free text; callers decide what each value means, and null means it was never set.
     */
    private String status;

    /**
     * comment_id is a String here, but Comment_info keeps comment_id as an int. Matching the two
     * needs a conversion: id 7 is "7" here and 7 there, so use String.valueOf or Integer.parseInt.
     */
    private String comment_id;

    private String create_time;
    private String peiwan_type;

    public String getPeiwan_type() {
        return peiwan_type;
    }

    public void setPeiwan_type(String peiwan_type) {
        this.peiwan_type = peiwan_type;
    }

    public void setBill_id(String bill_id){
        this.bill_id = bill_id;
    }
    public String getBill_id(){
        return this.bill_id;
    }
    public void setPeiwan_id(String peiwan_id){
        this.peiwan_id = peiwan_id;
    }
    public String getPeiwan_id(){
        return this.peiwan_id;
    }
    public void setPeiwan_price(String peiwan_price){
        this.peiwan_price = peiwan_price;
    }
    public String getPeiwan_price(){
        return this.peiwan_price;
    }
    public void setPeiwan_discount(String peiwan_discount){
        this.peiwan_discount = peiwan_discount;
    }
    public String getPeiwan_discount(){
        return this.peiwan_discount;
    }
    public void setPeiwan_hours(String peiwan_hours){
        this.peiwan_hours = peiwan_hours;
    }
    public String getPeiwan_hours(){
        return this.peiwan_hours;
    }
    public void setPay_price(String pay_price){
        this.pay_price = pay_price;
    }
    public String getPay_price(){
        return this.pay_price;
    }
    public void setBill_title(String bill_title){
        this.bill_title = bill_title;
    }
    public String getBill_title(){
        return this.bill_title;
    }
    public void setBill_content(String bill_content){
        this.bill_content = bill_content;
    }
    public String getBill_content(){
        return this.bill_content;
    }
    public void setBill_orderid(String bill_orderid){
        this.bill_orderid = bill_orderid;
    }
    public String getBill_orderid(){
        return this.bill_orderid;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return this.status;
    }
    public void setComment_id(String comment_id){
        this.comment_id = comment_id;
    }
    public String getComment_id(){
        return this.comment_id;
    }
    public void setCreate_time(String create_time){
        this.create_time = create_time;
    }
    public String getCreate_time(){
        return this.create_time;
    }

}
