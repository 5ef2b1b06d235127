/*
 * Detail version of a master record. It has every field of the bean.master class of the same name,
 * plus a cover image (master_main_image), an image_url list of Strings and two int flags, is_good
 * and is_follow. It also implements Serializable, which the bean.master version does not.
 * Accessors only get or set the field: the Strings and the list start as null and the int flags
 * start as 0. Nothing converts or checks a value, so prices, counts and the average score stay as
 * text.
 */
package com.mimefen.lsj.bean.master_detail;

import java.io.Serializable;
import java.util.List;

/**
 * The simple name matches com.mimefen.lsj.bean.master.Master_list, so classes in this package that
 * write Master_list get this one, and code elsewhere that imports both must use a qualified name.
 */
public class Master_list implements Serializable{

    /**
      * 陪玩id
      */
    private String peiwan_id;
    /**
      * 陪玩名称
      * 陪玩.昵称
      */
    private String master_nickname;
    /**
      * 陪玩头像
      * 陪玩.头像
      */
    private String master_avatar;
    /**
      * 陪玩类型
      */
    private String master_type;
    /**
      * 陪玩职业
      * 陪玩.陪玩职业
      */
    private String master_vocation;
    /**
      * 陪玩标签
      * 陪玩.陪玩标签
      */
    private String master_tag;
    /**
      * 陪玩价格
      * 陪玩.陪玩单价
      */
    private String master_price;
    /**
      * 打折价格
      */
    private String master_discount;
    /**
      * 陪玩照片
      * 陪玩.陪玩照片
      */
    private String master_photo_url;
    /**
      * 陪玩音频
      * 陪玩.陪玩音频
      */
    private String master_audio_url;
    /**
      * 陪玩视频
      * 陪玩.陪玩视频
      */
    private String master_video_url;
    /**
      * 陪玩关注数
      * 陪玩.关注数
      */
    private String master_follow_num;
    /**
      * 陪玩被喜欢数
      * 陪玩.被喜欢数
      */
    private String master_like_num;
    /**
      * 陪玩平均分
      * 陪玩.评分
      */
    private String master_average_score;





	public String getMaster_main_image() {
		return master_main_image;
	}

	public void setMaster_main_image(String master_main_image) {
		this.master_main_image = master_main_image;
	}

	/**
	 * MasterDetailBean has an is_follow int field of its own; the two are separate values, and
	 * setting one never updates the other.
	 */
	public int getIs_follow() {
		return is_follow;
	}

	public void setIs_follow(int is_follow) {
		this.is_follow = is_follow;
	}

	/**
	 * This flag is an int, but the is_good on Comment_list is a String, so code that handles both
	 * alike must convert one of them.
	 */
	public int getIs_good() {
		return is_good;
	}

	public void setIs_good(int is_good) {
		this.is_good = is_good;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made through the returned list change
	 * this bean's state; the result is null when the list was never set.
	 */
	public List<String> getImage_url() {
		return image_url;
	}

	/**
	 * Stores the caller's list reference directly, so any later change the caller makes to that
	 * list is seen here too.
	 */
	public void setImage_url(List<String> image_url) {
		this.image_url = image_url;
	}

	/**
	   * master_main_image
      * 封面
     */
	private String master_main_image;

	/**
	  * 是否喜欢
	  * 是否喜欢
	  */
	private int is_good;

	/**
	  * image_url
	  * image_url
	  */
	private List<String> image_url;



    /**
	 * is_follow
	 * 是否被关注
	 */
	private int is_follow;


	/**
	 * The setters from here down match those of the bean.master Master_list one for one, so
	 * copying values field by field between the two classes keeps their String form unchanged.
	 */
	public void setPeiwan_id(String peiwan_id){
        this.peiwan_id=peiwan_id;
    }
    public String getPeiwan_id(){
        return this.peiwan_id ;
    }
    public void setMaster_nickname(String master_nickname){
        this.master_nickname=master_nickname;
    }
    public String getMaster_nickname(){
        return this.master_nickname ;
    }
    public void setMaster_avatar(String master_avatar){
        this.master_avatar=master_avatar;
    }
    public String getMaster_avatar(){
        return this.master_avatar ;
    }
    public void setMaster_type(String master_type){
        this.master_type=master_type;
    }
    public String getMaster_type(){
        return this.master_type ;
    }
    public void setMaster_vocation(String master_vocation){
        this.master_vocation=master_vocation;
    }
    public String getMaster_vocation(){
        return this.master_vocation ;
    }
    public void setMaster_tag(String master_tag){
        this.master_tag=master_tag;
    }
    public String getMaster_tag(){
        return this.master_tag ;
    }
    /**
     * Price and discount are independent Strings; nothing here ties a discount to a price or
     * checks that either one parses as a number.
     */
    public void setMaster_price(String master_price){
        this.master_price=master_price;
    }
    public String getMaster_price(){
        return this.master_price ;
    }
    public void setMaster_discount(String master_discount){
        this.master_discount=master_discount;
    }
    public String getMaster_discount(){
        return this.master_discount ;
    }
    public void setMaster_photo_url(String master_photo_url){
        this.master_photo_url=master_photo_url;
    }
    public String getMaster_photo_url(){
        return this.master_photo_url ;
    }
    public void setMaster_audio_url(String master_audio_url){
        this.master_audio_url=master_audio_url;
    }
    public String getMaster_audio_url(){
        return this.master_audio_url ;
    }
    public void setMaster_video_url(String master_video_url){
        this.master_video_url=master_video_url;
    }
    public String getMaster_video_url(){
        return this.master_video_url ;
    }
    public void setMaster_follow_num(String master_follow_num){
        this.master_follow_num=master_follow_num;
    }
    public String getMaster_follow_num(){
        return this.master_follow_num ;
    }
    public void setMaster_like_num(String master_like_num){
        this.master_like_num=master_like_num;
    }
    public String getMaster_like_num(){
        return this.master_like_num ;
    }
    public void setMaster_average_score(String master_average_score){
        this.master_average_score=master_average_score;
    }
    public String getMaster_average_score(){
        return this.master_average_score ;
    }


}
