package com.mimefen.lsj.bean.mybeauty;

import com.mimefen.lsj.bean.beauty.BeautyBean;

/**
 * 我关注的女神助教（my_peiwan_beauty）的一页，与助教列表同样的字段
 */
public class MyBeautyBean extends BeautyBean {
}
