/*
 * Prepares a WeChat APP payment request. The builder collects the order fields from the server:
 * appid, partner id, prepay id and package. toWXPayAndSign copies them into a PayReq and adds a
 * fresh nonce and a timestamp in seconds. It signs the six fields with the merchant key and sends
 * the request through the WeChat SDK. Signing must happen after the nonce and timestamp are set,
 * because both are part of the signed string.
 */
package com.mimefen.lsj.utils.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * 微信 APP 支付：由下单结果（appid、商户号、预支付单号）在客户端补齐随机串和时间戳、签名，
 * 再交给微信客户端调起支付，结果回到 wxapi.WXPayEntryActivity
 */
public class WXPayUtils {
    /**
     * These fields are set only from the builder and are never changed afterwards.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;

    private WXPayUtils(WXPayBuilder builder) {
        appId = builder.appId;
        partnerId = builder.partnerId;
        prepayId = builder.prepayId;
        packageValue = builder.packageValue;
    }

    /**
     * @param key 商户 API 密钥，用于签名
     */
    public void toWXPayAndSign(Context context, String appId, String key) {
        PayReq req = new PayReq();
        req.appId = this.appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr();
        // The time is in whole seconds, because the integer division drops the milliseconds. For
        // example, 1234567 ms becomes "1234".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // 参与签名的字段名按 ASCII 排序
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("package", req.packageValue);
        params.put("noncestr", req.nonceStr);
        params.put("timestamp", req.timeStamp);
        // The signature covers the same values placed into req just above, so any later change to
        // a req field would no longer match it.
        req.sign = sign(params, key);

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // The app is registered with the SDK before the request is sent.
        api.registerApp(appId);
        api.sendReq(req);
    }

    /**
     * 微信支付签名：非空参数按 key=value 用 & 连接，末尾接 &key=密钥，MD5 后转大写十六进制
     */
    private static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask turns each signed byte into 0–255, and %02X pads it to two uppercase
                // hex digits. So the 16-byte digest always yields 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is reached only on a broken
            // runtime. The checked exception is wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 32 位随机串
     */
    private static String nonceStr() {
        // The pool has 62 characters: 26 uppercase letters, 26 lowercase letters and 10 digits.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            // nextInt(62) picks each character uniformly from the pool.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Setters return the builder so calls can be chained. A field never set stays null, and sign
     * then leaves it out of the signed string.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
