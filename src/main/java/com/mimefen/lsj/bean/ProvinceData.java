/*
 * Builds the city picker's fixed provinces and cities, kept in the order of the add calls.
 */
package com.mimefen.lsj.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择弹框的省份和城市；城市为空的省份（直辖市）点选后直接结束
 */
public class ProvinceData {
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();

    public ProvinceData() {
        add("广东省", "深圳市", "广州市", "珠海市", "佛山市", "东莞市");
        add("北京市");
        add("上海市");
        add("浙江省", "杭州市", "宁波市", "温州市");
        add("江苏省", "南京市", "苏州市", "无锡市");
        add("四川省", "成都市", "绵阳市");
    }

    /**
     * Varargs: a province passed with no cities, such as 北京市, gets a zero-length citys array
     * rather than null.
     */
    private void add(String provinceName, String... citys) {
        ProvinceBean provinceBean = new ProvinceBean();
        provinceBean.provinceName = provinceName;
        provinceBean.citys = citys;
        provinceBeanList.add(provinceBean);
    }

    /**
     * Returns the live list, so a caller's changes alter this instance.
     */
    public List<ProvinceBean> getProvinceBeanList() {
        return provinceBeanList;
    }
}
