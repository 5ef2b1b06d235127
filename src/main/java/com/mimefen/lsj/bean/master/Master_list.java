/*
 * Plain mutable holder for one master listing entry in package bean.master: fourteen private
 * String fields, each with a getter that returns the field and a setter that stores the argument
 * unchanged. Nothing validates, defaults or converts a value, so every field stays null until its
 * setter is called. Numeric-looking values such as price, discount, the counts and the average
 * score are kept as text that callers must parse themselves. Unlike the master_detail class of the
 * same simple name, it is not Serializable and has no cover image, image list or follow and like
 * flags.
 */
package com.mimefen.lsj.bean.master;

/**
 * This class and com.mimefen.lsj.bean.master_detail.Master_list share a simple name, so code that
 * uses both must qualify one of them; an unqualified Master_list resolves to the one the caller
 * imports or shares a package with.
 */
public class Master_list {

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
	 * Price and discount are separate Strings with no link enforced between them; setting one
	 * never changes the other, and neither is checked to be a number.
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
	/**
	 * Counts are stored as String, so a value like "12" must be parsed before any arithmetic, and
	 * the caller must handle the null that an unset field returns.
	 */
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
