/*
 * Holds one feed entry parsed from a response; it has no setters, so unset Strings stay null and
 * getImg returns the w.h placeholder unchanged.
 */
package com.mimefen.lsj.bean;

/**
 * 朋友圈的一条动态
 */
public class Coming {
    /*名字*/
    private String nm;
    /*发布时间*/
    private String pubDesc;
    /*标题*/
    private String cat;
    /*图片地址，含尺寸占位 w.h*/
    private String img;

    public String getNm() {
        return nm;
    }

    public String getPubDesc() {
        return pubDesc;
    }

    public String getCat() {
        return cat;
    }

    public String getImg() {
        return img;
    }
}
