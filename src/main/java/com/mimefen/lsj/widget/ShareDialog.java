/*
 * Bottom-sheet dialog with three share targets (WeChat, WeChat Moments, Sina Weibo) that pass the
 * same title, link and image URL to MobShareUtil. onCreate builds the views and the share helper
 * and normalises null inputs to empty strings; each click then configures the helper and starts a
 * share on the chosen platform. Share results are reported only as toasts, and the dialog stays
 * open afterwards.
 */
package com.mimefen.lsj.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mimefen.lsj.R;
import com.mimefen.lsj.utils.MobShareUtil;
import com.mimefen.lsj.utils.ToastUtils;

public class ShareDialog extends Dialog  implements View.OnClickListener {

    private Context context;
    private MobShareUtil mobShareUtil;
    private LinearLayout llWechat;
    private LinearLayout llWechatMoments;
    private LinearLayout llSina;
    private String text;
    private String img;
    private String title;
    private String url;
    private String imgurl;

    /**
     * Any of title, url and imgurl may be null here; onCreate replaces null values with empty
     * strings before any click can read them.
     */
    public ShareDialog(Context context, int theme,String title,String url,String imgurl) {
        super(context, theme);
        this.context = context;
        this.title=title;
        this.url=url;
        this.imgurl=imgurl;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        llWechat=(LinearLayout)view.findViewById(R.id.ll_wechat);
        llWechatMoments=(LinearLayout)view.findViewById(R.id.ll_wechatmoments);
        llSina=(LinearLayout)view.findViewById(R.id.ll_sina);
        llSina.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llWechatMoments.setOnClickListener(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed 300 pixels rather than wrapping its content, so the sheet is the
        // same height on every screen density.
        lp.height=300;
        window.setAttributes(lp);
        this.setContentView(view);

        // The helper is built in onCreate, which runs before the share items can be tapped, so
        // onClick always finds it set up.
        mobShareUtil = new MobShareUtil();
        mobShareUtil.setOnMobShareListener(new MobShareUtil.OnMobShareListener() {
            @Override
            public void onComplete() {
                // All three outcomes only show a toast; errors are also logged under the
                // "thirdshare" tag.
                ToastUtils.toshort(context,"分享成功");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.toshort(context,"分享失败");
                Log.i("thirdshare", "onError: "+throwable);
            }

            @Override
            public void onCancel() {
                ToastUtils.toshort(context,"取消分享");
            }
        });
        if(title==null){
            title="";
        }
        if(url==null){
            url="";
        }

        if(imgurl==null){
            imgurl="";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_wechat:
                // The three cases differ only in the platform name; each one calls init again with
                // the same title, URL and image and an empty second argument before sharing.
                mobShareUtil.init(title, "", imgurl, url);
                mobShareUtil.share(Wechat.NAME);
                break;
            case R.id.ll_wechatmoments:
                mobShareUtil.init(title, "", imgurl, url);
                mobShareUtil.share(WechatMoments.NAME);
                break;
            case R.id.ll_sina:
                mobShareUtil.init(title, "", imgurl, url);
                mobShareUtil.share(SinaWeibo.NAME);
                break;
        }
    }
}
