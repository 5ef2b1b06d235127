package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk.wechat.moments): its name only.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
