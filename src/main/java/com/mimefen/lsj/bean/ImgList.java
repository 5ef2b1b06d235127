package com.mimefen.lsj.bean;

import java.io.Serializable;

/**
 * ImgListEvent 携带的图片列表；没有字段被读取
 */
public class ImgList implements Serializable {
}
