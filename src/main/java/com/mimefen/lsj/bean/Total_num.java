package com.mimefen.lsj.bean;

/**
 * SearchCityBean 的 total_num 数组元素（JSON 对象）；没有字段被读取
 */
public class Total_num {
}
