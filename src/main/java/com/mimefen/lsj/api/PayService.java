/*
 * Declares the WeChat and Alipay order requests. Each is a form-encoded POST to the full url
 * passed in, with token, companion id, type and hours as fields, and returns an Observable of the
 * parsed reply.
 */
package com.mimefen.lsj.api;

import com.mimefen.lsj.bean.AlipayBean;
import com.mimefen.lsj.bean.wechat.WechatBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The two order requests of the payment server, as form POSTs to the full url given.
 */
public interface PayService {
    @FormUrlEncoded
    @POST
    Observable<WechatBean> getWxPay(@Url String url, @Field("token") String token,
                                    @Field("peiwan_id") String peiwanId, @Field("peiwan_type") String type,
                                    @Field("peiwan_hours") String hours);

    @FormUrlEncoded
    @POST
    Observable<AlipayBean> getAlipay(@Url String url, @Field("token") String token,
                                     @Field("peiwan_id") String peiwanId, @Field("peiwan_type") String type,
                                     @Field("peiwan_hours") String hours);
}
