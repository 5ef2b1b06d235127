package com.mimefen.lsj.bean.mymaster;

import com.mimefen.lsj.bean.master.MasterListBean;

/**
 * 我关注的大神助教（my_peiwan_master）的一页，与大神列表同样的字段
 */
public class MyMasterBean extends MasterListBean {
}
