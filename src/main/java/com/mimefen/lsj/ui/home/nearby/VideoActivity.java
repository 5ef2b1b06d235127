/*
 * Plays a video from the "url" intent extra in a VideoView with playback controls, and closes when
 * playback completes or the close icon is tapped.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.videoview)
    VideoView videoview;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
            try {
                String url = getIntent().getStringExtra("url");
                // Without the extra, a bare scheme string is used so that the encode and parse
                // below still get a non-null value.
                if(url == null){
                    url = "http://";
                }
                // The URL is escaped first so that characters such as spaces are valid in the Uri.
                final Uri uri = Uri.parse(encodeUrl(url));
                videoview.setMediaController(new MediaController(this));
                // 设置播放完成后,监听事件
                videoview.setOnCompletionListener(new MyPlayerOnCompletionListener());
                // 设置备播放视频源,参数就是上面的Uri对象
                videoview.setVideoURI(uri);
                // 开始播放
                videoview.start();

                // 设置背景色为透明色
                VideoActivity.this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    public String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            VideoActivity.this.finish();
        }
    }
}
