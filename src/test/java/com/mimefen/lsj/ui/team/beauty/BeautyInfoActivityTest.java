/*
 * Tests BeautyInfoActivity, the profile of one beauty companion, against the test server. The
 * screen reads its id from AppConstants.beauty_id and fills its details, album and first reviews
 * from the server's reply. Taps on video, album and all reviews open other screens with URLs or
 * ids from that reply. Follows and likes change the server's record, so a fresh open of the same
 * profile must show them. openProfile returns only once the name is filled, so every check after
 * it sees a loaded profile.
 */
package com.mimefen.lsj.ui.team.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.BeautyWebActivity;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.PeiwanCommentActivity;
import com.mimefen.lsj.ui.team.TeamTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

public class BeautyInfoActivityTest extends TeamTestBase {

    /** Opens the profile as BeautyActivity does: the id in AppConstants.beauty_id. */
    private ActivityController<BeautyInfoActivity> openProfile(String id) {
        // The id is set before launch because the screen reads it from AppConstants, not from the
        // Intent.
        AppConstants.beauty_id = id;
        ActivityController<BeautyInfoActivity> profile = launchController(BeautyInfoActivity.class, new Intent(app(), BeautyInfoActivity.class));
        View root = profile.get().getWindow().getDecorView();
        waitFor("profile " + id, () -> text(root, R.id.tv_name_beauty).length() > 0);
        return profile;
    }

    /**
     * Returns the laid-out row at that index of the review list, or null if no such child exists.
     */
    private static View review(View root, int row) {
        return ((RecyclerView) root.findViewById(R.id.rv_comment)).getChildAt(row);
    }

    @Test
    public void profileShowsTheServersDetailsAndOpensVideoVoiceAlbumAndReviews() {
        List<MediaPlayer> players = players();
        loginAs("13800000051", "看女神");
        View root = openProfile("101").get().getWindow().getDecorView();
        assertEquals("小甜甜", text(root, R.id.tv_name_beauty));
        assertEquals("技术陪练", text(root, R.id.tv_ranking_beauty));
        assertEquals("学生", text(root, R.id.tv_occupation_beauty));
        // The 30.00 hourly price is the one the order and pay tests multiply by the booked hours.
        assertEquals("30.00 / 小时", text(root, R.id.tv_price_beauty));
        assertEquals("120", text(root, R.id.tv_dianzan_beauty));
        assertEquals("4.5", text(root, R.id.tv_score));
        // icon compares the resource each drawable was created from, as recorded by Robolectric.
        assertEquals(R.mipmap.ic_x1, icon(root, R.id.iv_x5));
        assertEquals(3, count((RecyclerView) root.findViewById(R.id.rv_album)));
        assertEquals(6, count((RecyclerView) root.findViewById(R.id.rv_comment)));
        assertEquals("天选之子", text(review(root, 0), R.id.tv_name_comment));

        click(root.findViewById(R.id.ll_video_beauty));
        // Every link uses media(), the test server's /media/ path.
        assertEquals(media("pw101.mp4"), waitForStarted(VideoActivity.class).getStringExtra("url"));
        click(root.findViewById(R.id.tv_album));
        assertEquals(media("pw101_album.png"), waitForStarted(BeautyWebActivity.class).getStringExtra("url"));
        click(root.findViewById(R.id.tv_all_comment));
        assertEquals("101", waitForStarted(PeiwanCommentActivity.class).getStringExtra("peiwan_id"));

        // The voice sample behaves as on the list rows: tap plays, tap again releases, and after
        // the 10-second sample ends, a tap starts a new player.
        click(root.findViewById(R.id.ll_sound_beauty));
        assertTrue(players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource(media("pw101.wav")), shadowOf(players.get(0)).getDataSource());
        click(root.findViewById(R.id.ll_sound_beauty));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        click(root.findViewById(R.id.ll_sound_beauty));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(players.get(1).isPlaying());
        click(root.findViewById(R.id.ll_sound_beauty));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        assertTrue(players.get(2).isPlaying());
    }

    @Test
    public void followUnfollowAndLikeChangeWhatTheServerReports() {
        loginAs("13800000052", "粉丝");
        ActivityController<BeautyInfoActivity> profile = openProfile("102");
        View root = profile.get().getWindow().getDecorView();
        // The profile is left and resumed before any tap, so the taps below must also work after a
        // return.
        leaveAndReturn(profile);
        click(root.findViewById(R.id.ll_attention));
        waitForToast("已关注");
        assertEquals("已关注", text(root, R.id.tv_attention));
        click(root.findViewById(R.id.ll_dianzan));
        // The like raises the count to 81 and swaps the icon to ic_dianzan_ed.
        waitForText(root, R.id.tv_dianzan_beauty, "81");
        assertEquals(R.mipmap.ic_dianzan_ed, icon(root, R.id.iv_dianzan));

        // A fresh open of the same profile shows the follow and the like, so both were stored on
        // the server.
        View again = openProfile("102").get().getWindow().getDecorView();
        assertEquals("已关注", text(again, R.id.tv_attention));
        assertEquals("81", text(again, R.id.tv_dianzan_beauty));
        assertEquals(R.mipmap.ic_dianzan_ed, icon(again, R.id.iv_dianzan));
        // Every request shows a loading dialog first, so an unchanged dialog count shows that a
        // second like sends nothing.
        int shown = requestsShown();
        click(again.findViewById(R.id.ll_dianzan));
        assertEquals(shown, requestsShown());
        click(again.findViewById(R.id.ll_attention));
        waitForToast("已取消关注");
        assertEquals("关注", text(again, R.id.tv_attention));

        // Opening the profile once more shows the unfollow was stored too.
        assertEquals("关注", text(openProfile("102").get().getWindow().getDecorView(), R.id.tv_attention));
    }

    @Test
    public void reviewLikeCountsOnce() {
        loginAs("13800000053", "点赞");
        View root = openProfile("101").get().getWindow().getDecorView();
        assertEquals("0", text(review(root, 0), R.id.tv_dianzan_comment));
        click(review(root, 0).findViewById(R.id.ll_dianzan_comment));
        waitForText(review(root, 0), R.id.tv_dianzan_comment, "1");
        assertEquals(R.mipmap.ic_dianzan_ed, icon(review(root, 0), R.id.iv_dianzan));
        assertFalse(review(root, 0).findViewById(R.id.ll_dianzan_comment).isClickable());

        // A fresh open shows 1 and an unclickable button, so the like is kept on the server.
        View again = openProfile("101").get().getWindow().getDecorView();
        assertEquals("1", text(review(again, 0), R.id.tv_dianzan_comment));
        assertFalse(review(again, 0).findViewById(R.id.ll_dianzan_comment).isClickable());
    }

    @Test
    public void profileWithoutReviewsAndExpiredSession() {
        loginAs("13800000054", "新人");
        View root = openProfile("103").get().getWindow().getDecorView();
        // Without reviews the score reads 0.0 and the reviews block is gone; this profile has two
        // album pictures.
        assertEquals("0.0", text(root, R.id.tv_score));
        assertEquals(View.GONE, root.findViewById(R.id.ll_out_comment).getVisibility());
        assertEquals(2, count((RecyclerView) root.findViewById(R.id.rv_album)));

        // With an expired token the profile starts LoginActivity and finishes.
        AppConstants.token = "expired";
        AppConstants.beauty_id = "103";
        BeautyInfoActivity expired = launchController(BeautyInfoActivity.class, new Intent(app(), BeautyInfoActivity.class)).get();
        waitForStarted(LoginActivity.class);
        assertTrue(expired.isFinishing());
    }

    @Test
    public void tapsAfterTheConnectionDropsAreSentOnReconnect() {
        loginAs("13800000055", "断线");
        // The first review starts at 0 likes, so the retried like must show "1".
        tapsAfterDroppedConnectionsGoThrough(openProfile("101").get().getWindow().getDecorView(), "1");
    }

    @Test
    public void reviewsMadeWhileAwayShowOnReturnAndLeavingClosesTheSocket() {
        loginAs("13800000056", "新评");
        // Profile 103 has no reviews, so the one written while away is the first to show on
        // return.
        reviewMadeWhileAwayShowsOnReturn(openProfile("103"), "103", "1");
    }

    @Test
    public void unknownProfileLeavesVideoVoiceAlbumAndOrderIdle() {
        loginAs("13800000057", "找人");
        // No companion 199 exists: the toast shows, and none of the four taps starts a screen.
        AppConstants.beauty_id = "199";
        View root = launch(BeautyInfoActivity.class).getWindow().getDecorView();
        waitForToast("助教不存在");
        click(root.findViewById(R.id.ll_video_beauty));
        click(root.findViewById(R.id.ll_sound_beauty));
        click(root.findViewById(R.id.tv_album));
        click(root.findViewById(R.id.tv_together));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
