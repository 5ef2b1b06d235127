/*
 * A Serializable carrier for one ImgList, set by the constructor and read from the public field.
 */
package com.mimefen.lsj.bean;

import java.io.Serializable;

public class ImgListEvent implements Serializable {
    public ImgList imgList;
    public ImgListEvent(ImgList imgList)  {
        this.imgList = imgList;

    }
}
