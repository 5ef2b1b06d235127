/*
 * Describes a single profile record: String fields including price, discount, counts and score
 * kept as text, two int flags, a main image and a list of image URLs. Each getter returns exactly
 * the value its matching setter last stored, and the list is held by reference, so changing the
 * list that was passed in or handed out also changes this object. The class implements
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape, and adding
 * or removing fields makes earlier serialized copies unreadable.
 */
package com.mimefen.lsj.bean.beatuy_detail;

import java.io.Serializable;
import java.util.List;

public class Beauty_info implements Serializable{
    private String beauty_nickname;
    private String beauty_avatar;
    private String beauty_type;
    private String beauty_vocation;
    private String beauty_tag;
    /**
     * Price, discount, counts and score are text, so numeric use needs parsing:
     * Double.parseDouble("9.9") gives 9.9, an empty string throws NumberFormatException and null
     * throws NullPointerException, so callers must check before converting.
     */
    private String beauty_price;
    private String beauty_discount;
    private String beauty_photo_url;
    private String beauty_audio_url;
    private String beauty_video_url;
    private String beauty_follow_num;
    private String beauty_like_num;
    private String beauty_average_score;
    private String peiwan_id;
    /**
     * An int here, while the check_game_enter Comment_list keeps is_good as a String, so code
     * reading both must convert one side; it reads 0 until set.
     */
    private int is_good;
    private int is_follow;
    private String beauty_main_image;
    /**
     * May be null when never set, so check before iterating; the setter stores the given list
     * itself rather than a copy.
     */
    private List<String> image_url;

    public String getBeauty_main_image() {
        return beauty_main_image;
    }

    public void setBeauty_main_image(String beauty_main_image) {
        this.beauty_main_image = beauty_main_image;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_good() {

        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public List<String> getImage_url() {
        return image_url;
    }

    public void setImage_url(List<String> image_url) {
        this.image_url = image_url;
    }

    public void setPeiwan_id(String peiwan_id){
        this.peiwan_id = peiwan_id;
    }
    public String getPeiwan_id(){
        return this.peiwan_id;
    }
    public void setBeauty_nickname(String beauty_nickname){
        this.beauty_nickname = beauty_nickname;
    }
    public String getBeauty_nickname(){
        return this.beauty_nickname;
    }
    public void setBeauty_avatar(String beauty_avatar){
        this.beauty_avatar = beauty_avatar;
    }
    public String getBeauty_avatar(){
        return this.beauty_avatar;
    }
    public void setBeauty_type(String beauty_type){
        this.beauty_type = beauty_type;
    }
    public String getBeauty_type(){
        return this.beauty_type;
    }
    public void setBeauty_vocation(String beauty_vocation){
        this.beauty_vocation = beauty_vocation;
    }
    public String getBeauty_vocation(){
        return this.beauty_vocation;
    }
    public void setBeauty_tag(String beauty_tag){
        this.beauty_tag = beauty_tag;
    }
    public String getBeauty_tag(){
        return this.beauty_tag;
    }
    public void setBeauty_price(String beauty_price){
        this.beauty_price = beauty_price;
    }
    public String getBeauty_price(){
        return this.beauty_price;
    }
    public void setBeauty_discount(String beauty_discount){
        this.beauty_discount = beauty_discount;
    }
    public String getBeauty_discount(){
        return this.beauty_discount;
    }
    public void setBeauty_photo_url(String beauty_photo_url){
        this.beauty_photo_url = beauty_photo_url;
    }
    public String getBeauty_photo_url(){
        return this.beauty_photo_url;
    }
    public void setBeauty_audio_url(String beauty_audio_url){
        this.beauty_audio_url = beauty_audio_url;
    }
    public String getBeauty_audio_url(){
        return this.beauty_audio_url;
    }
    public void setBeauty_video_url(String beauty_video_url){
        this.beauty_video_url = beauty_video_url;
    }
    public String getBeauty_video_url(){
        return this.beauty_video_url;
    }
    public void setBeauty_follow_num(String beauty_follow_num){
        this.beauty_follow_num = beauty_follow_num;
    }
    public String getBeauty_follow_num(){
        return this.beauty_follow_num;
    }
    public void setBeauty_like_num(String beauty_like_num){
        this.beauty_like_num = beauty_like_num;
    }
    public String getBeauty_like_num(){
        return this.beauty_like_num;
    }
    public void setBeauty_average_score(String beauty_average_score){
        this.beauty_average_score = beauty_average_score;
    }
    public String getBeauty_average_score(){
        return this.beauty_average_score;
    }
}
