/*
 * Holds one video entry as seven String fields with plain get/set pairs that keep values exactly
 * as set, each null until set. It carries the same fields and accessor names as Live_video_list.
 * The two share no common supertype beyond Object and Serializable, so the List<Hot_video_list> in
 * GetNetcafeBean cannot hold the other type.
 */
package com.mimefen.lsj.bean.get_netcafe_info;

import java.io.Serializable;

public class Hot_video_list implements Serializable {
   private String id;
    /**
     * Both netcafe_img_url and netcafe_video_url are kept; neither is derived from the other.
     */
    private String netcafe_img_url;
   private String netcafe_video_url;
    private String netcafe_id;
    private String video_title;
    private String video_desc;
   private String video_type;

   public void setId(String id){
   this.id=id;
   }
   public String getId(){
   return this.id;
   }
   public void setNetcafe_img_url(String netcafe_img_url){
   this.netcafe_img_url=netcafe_img_url;
   }
   public String getNetcafe_img_url(){
   return this.netcafe_img_url;
   }
   public void setNetcafe_video_url(String netcafe_video_url){
   this.netcafe_video_url=netcafe_video_url;
   }
   public String getNetcafe_video_url(){
   return this.netcafe_video_url;
   }
   public void setNetcafe_id(String netcafe_id){
   this.netcafe_id=netcafe_id;
   }
   public String getNetcafe_id(){
   return this.netcafe_id;
   }
   public void setVideo_title(String video_title){
   this.video_title=video_title;
   }
   public String getVideo_title(){
   return this.video_title;
   }
   public void setVideo_desc(String video_desc){
   this.video_desc=video_desc;
   }
   public String getVideo_desc(){
   return this.video_desc;
   }
   public void setVideo_type(String video_type){
   this.video_type=video_type;
   }
   public String getVideo_type(){
   return this.video_type;
   }

}
