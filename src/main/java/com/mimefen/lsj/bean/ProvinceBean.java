/*
 * Public provinceName string plus a citys array, with no accessors or copying.
 */
package com.mimefen.lsj.bean;

public class ProvinceBean{

    public String provinceName;
    public String[] citys;

}
