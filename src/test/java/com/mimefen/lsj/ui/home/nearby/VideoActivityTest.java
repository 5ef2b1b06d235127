/*
 * Robolectric tests of the video player screen. It receives a URL in the "url" extra, plays it in
 * a VideoView and finishes when playback completes or the close icon is tapped. The first test
 * reaches it from a live-video row on the home screen of the test server. The second feeds URLs
 * directly to check encoding and the case with no extra.
 */
package com.mimefen.lsj.ui.home.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.Callable;

public class VideoActivityTest extends ServerTestBase {

    @Test
    public void homeVideoRowPlaysItsUrlAndClosesWhenDone() {
        loginAs("13800000041", "video");
        final View home = launch(MainActivity.class).getWindow().getDecorView();
        // The live row list is filled only after the server's reply, so the test polls until its
        // adapter exists and has at least one item.
        waitFor("live videos", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView live = home.findViewById(R.id.rv_ing_home);
                return live.getAdapter() != null && live.getAdapter().getItemCount() > 0;
            }
        });
        click(((RecyclerView) home.findViewById(R.id.rv_ing_home)).getChildAt(0));
        Intent intent = waitForStarted(VideoActivity.class);
        VideoActivity video = launch(VideoActivity.class, intent);
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoview));
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/media/news1.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertFalse(video.isFinishing());
        // The completion callback is invoked directly with a null player. The activity must finish
        // on completion alone.
        player.getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void closeIconAndUrlsNeedingEncoding() {
        Intent intent = new Intent(app(), VideoActivity.class).putExtra("url", "http://127.0.0.1/media/决赛 回放.mp4?id=1&t=2");
        VideoActivity video = launch(VideoActivity.class, intent);
        // The Chinese characters are percent-encoded as UTF-8 and the space as %20. The query
        // "?id=1&t=2" passes through unchanged.
        assertEquals("http://127.0.0.1/media/%E5%86%B3%E8%B5%9B%20%E5%9B%9E%E6%94%BE.mp4?id=1&t=2",
                shadowOf((VideoView) video.findViewById(R.id.videoview)).getVideoURIString());
        click(video.findViewById(R.id.iv_close));
        assertTrue(video.isFinishing());

        video = launch(VideoActivity.class);
        assertEquals("http://", shadowOf((VideoView) video.findViewById(R.id.videoview)).getVideoURIString());
    }
}
