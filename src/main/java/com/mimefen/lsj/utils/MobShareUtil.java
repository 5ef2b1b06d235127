/*
 * Shares a web-page link to WeChat, WeChat Moments or Sina Weibo through ShareSDK and reports the
 * outcome to one callback. init stores the title, text, image URL and link. share builds the share
 * parameters from them, registers this object as the platform's action listener and starts the
 * share. ShareSDK then calls onComplete, onError or onCancel, and each forwards to the listener
 * set with setOnMobShareListener. Call init and setOnMobShareListener before share, because the
 * callbacks use the listener without a null check.
 */
package com.mimefen.lsj.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class MobShareUtil implements PlatformActionListener {
    private String title, img, text, url;

    private OnMobShareListener onMobShareListener;

    /**
     * The arguments come in the order title, text, img, url, which differs from the field
     * declaration order, so callers must pass the text second and the image URL third.
     */
    public void init(String title, String text, String img, String url) {
        this.title = title;
        this.img = img;
        this.text = text;
        this.url = url;
    }

    public void share(String plat) {
        Platform.ShareParams spm = null;
        // A ShareParams is created only when plat equals one of the three platform names, and all
        // three branches build the same kind of parameters.
        if (plat.equals(WechatMoments.NAME)) {
            spm = new Platform.ShareParams();

        } else if (plat.equals(Wechat.NAME)) {
            spm = new Platform.ShareParams();

        } else if (plat.equals(SinaWeibo.NAME)) {
            spm = new Platform.ShareParams();
        }


        // SHARE_WEBPAGE makes the share a link whose title, text and image describe the page at
        // url.
        spm.setShareType(Platform.SHARE_WEBPAGE);
        spm.setTitle(title);
        spm.setText(text);
        spm.setImageUrl(img);
        spm.setUrl(url);
        Platform p = ShareSDK.getPlatform(plat);
        // Registering this object makes ShareSDK report the result to the three callbacks below.
        p.setPlatformActionListener(this);
        p.share(spm);
    }

    @Override
    public void onComplete(Platform platform, int i,
                           HashMap<String, Object> hashMap) {
        onMobShareListener.onComplete();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        onMobShareListener.onError(throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        onMobShareListener.onCancel();
    }

    public void setOnMobShareListener(OnMobShareListener onMobShareListener) {
        this.onMobShareListener = onMobShareListener;
    }

    public interface OnMobShareListener {
        void onComplete();

        void onError(Throwable t);

        void onCancel();
    }
}
