package cn.sharesdk.framework;

import android.app.Application;
import android.content.Intent;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework): share() hands the title, text and link
 * to the platform share sheet (Intent.ACTION_SEND through a chooser) and reports onComplete to the
 * listener, or onError if that cannot be started.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        try {
            String text = params.text == null ? "" : params.text;
            if (params.url != null && !params.url.isEmpty()) {
                text = text.isEmpty() ? params.url : text + " " + params.url;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, params.title);
            send.putExtra(Intent.EXTRA_TEXT, text);
            Intent chooser = Intent.createChooser(send, params.title);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 调用方不给 Context, 用当前进程的 Application 启动
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            app.startActivity(chooser);
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;

        /**
         * Every share here is a webpage link, so the type changes nothing.
         */
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * The share sheet gets plain text, so the image is left out.
         */
        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
