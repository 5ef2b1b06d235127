/*
 * Callback base for HTTP requests whose methods are all empty, so a caller overrides only the
 * stages it needs.
 */
package com.mimefen.lsj.api.service;

import org.json.JSONObject;

public class HttpListener {
    //开始请求
    public void onStart() {}

    //请求成功
    public void onSuccess(JSONObject json, String msg) {}

    //请求失败
    public void onFailure(String code, String errorMsg) {}

    //请求异常
    public void onExcetion(String errorMsg) {}

    //请求完成
    public void onFinish() {}
}
