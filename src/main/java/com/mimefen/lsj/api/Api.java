package com.mimefen.lsj.api;

import com.mimefen.lsj.api.service.HttpUtils;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.AlipayBean;
import com.mimefen.lsj.bean.wechat.WechatBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Payment orders: asks the payment server for a WeChat or Alipay order for hours of a companion.
 * The observables already run on the I/O scheduler; callers only add observeOn. lsj.http applies
 * to the urls as in HttpUtils.
 */
public class Api {
    private static Api instance;
    private final PayService service;

    private Api() {
        service = new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(PayService.class);
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * type: "1" beauty, "2" master; nums: hours.
     */
    public Observable<WechatBean> getWxPay(String token, String peiwanId, String type, String nums) {
        return service.getWxPay(HttpUtils.replaceHost(AppConstants.wechatUrl), token, peiwanId, type, nums)
                .subscribeOn(Schedulers.io());
    }

    public Observable<AlipayBean> getAlipay(String token, String peiwanId, String type, String nums) {
        return service.getAlipay(HttpUtils.replaceHost(AppConstants.alipayUrl), token, peiwanId, type, nums)
                .subscribeOn(Schedulers.io());
    }
}
