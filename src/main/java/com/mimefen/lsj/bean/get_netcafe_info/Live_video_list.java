/*
 * Holds one video entry in seven String fields, each reached through a get/set pair that returns
 * or stores the reference untouched; nothing is validated, and every field is null until set. Its
 * fields mirror Hot_video_list one for one. Neither type extends the other, so converting between
 * them means copying each field through the matching getter and setter.
 */
package com.mimefen.lsj.bean.get_netcafe_info;

import java.io.Serializable;

public class Live_video_list implements Serializable {
    private String id;
    private String netcafe_img_url;
    private String netcafe_video_url;
    private String netcafe_id;
    private String video_title;
    private String video_desc;
    /**
     * video_type is free text; no set of allowed values is checked here.
     */
    private String video_type;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setNetcafe_img_url(String netcafe_img_url) {
        this.netcafe_img_url = netcafe_img_url;
    }

    public String getNetcafe_img_url() {
        return netcafe_img_url;
    }

    public void setNetcafe_video_url(String netcafe_video_url) {
        this.netcafe_video_url = netcafe_video_url;
    }

    public String getNetcafe_video_url() {
        return netcafe_video_url;
    }

    public void setNetcafe_id(String netcafe_id) {
        this.netcafe_id = netcafe_id;
    }

    public String getNetcafe_id() {
        return netcafe_id;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_desc(String video_desc) {
        this.video_desc = video_desc;
    }

    public String getVideo_desc() {
        return video_desc;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getVideo_type() {
        return video_type;
    }

}
