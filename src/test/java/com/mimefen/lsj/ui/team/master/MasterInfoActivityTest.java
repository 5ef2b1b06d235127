/*
 * Exercises the pro-player profile screen against the test server. Each test puts an id in
 * AppConstants.master_id, launches MasterInfoActivity and waits for the name to fill. The tests
 * cover the shown details, album and reviews, and the like, follow and review-like taps, including
 * whether they hold on reopening. They also cover taps after a dropped connection, reviews added
 * while away, and an id the server does not know.
 */
package com.mimefen.lsj.ui.team.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.BeautyWebActivity;
import com.mimefen.lsj.ui.team.PeiwanCommentActivity;
import com.mimefen.lsj.ui.team.TeamTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MasterInfoActivityTest extends TeamTestBase {

    /** Opens the profile as MasterAdapter does: the id in AppConstants.master_id. */
    private ActivityController<MasterInfoActivity> openProfile(String id) {
        AppConstants.master_id = id;
        ActivityController<MasterInfoActivity> profile = launchController(MasterInfoActivity.class, new Intent(app(), MasterInfoActivity.class));
        View root = profile.get().getWindow().getDecorView();
        // A non-empty name is taken as the sign that the profile reply has been applied, so
        // callers can read the other fields at once.
        waitFor("profile " + id, () -> text(root, R.id.tv_name_master).length() > 0);
        return profile;
    }

    @Test
    public void profileShowsTheServersDetailsReviewsAndAlbum() {
        loginAs("13800000042", "看大神");
        MasterInfoActivity profile = openProfile("201").get();
        View root = profile.getWindow().getDecorView();
        assertEquals("刚枪之神", text(root, R.id.tv_name_master));
        assertEquals("突击手", text(root, R.id.tv_ranking_master));
        assertEquals("职业选手", text(root, R.id.tv_occupation_master));
        assertEquals("80.00 / 小时", text(root, R.id.tv_price_master));
        assertEquals("400", text(root, R.id.tv_dianzan_master));
        assertEquals("4.5", text(root, R.id.tv_score));
        assertEquals(R.mipmap.ic_x2, icon(root, R.id.iv_x4));
        assertEquals(R.mipmap.ic_x1, icon(root, R.id.iv_x5));
        assertEquals("关注", text(root, R.id.tv_attention));
        assertEquals(3, count((RecyclerView) root.findViewById(R.id.rv_album)));
        RecyclerView reviews = root.findViewById(R.id.rv_comment);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_out_comment).getVisibility());
        assertEquals(2, count(reviews));
        assertEquals("小鹿乱撞", text(reviews.getChildAt(0), R.id.tv_name_comment));
        assertEquals("教会了我压枪", text(reviews.getChildAt(0), R.id.tv_content_comment));

        click(root.findViewById(R.id.tv_album));
        BeautyWebActivity album = follow(BeautyWebActivity.class).get();
        assertEquals("相册", text(album.getWindow().getDecorView(), R.id.tv_web_title));
        // shadowOf gives Robolectric's record of the WebView, so the loaded URL can be compared
        // without any page being rendered.
        assertEquals(media("pw201_album.png"), shadowOf((WebView) album.findViewById(R.id.wv_web)).getLastLoadedUrl());

        click(root.findViewById(R.id.tv_all_comment));
        assertEquals("201", waitForStarted(PeiwanCommentActivity.class).getStringExtra("peiwan_id"));
    }

    @Test
    public void reviewLikeFollowAndLikeChangeWhatTheServerReports() {
        loginAs("13800000043", "粉丝");
        ActivityController<MasterInfoActivity> profile = openProfile("201");
        final View root = profile.get().getWindow().getDecorView();
        final View review = ((RecyclerView) root.findViewById(R.id.rv_comment)).getChildAt(0);
        click(review.findViewById(R.id.ll_dianzan_comment));
        // After one like the review count reads 3 and the button stops being clickable, so a
        // review can be liked only once from this screen.
        waitForText(review, R.id.tv_dianzan_comment, "3");
        assertFalse(review.findViewById(R.id.ll_dianzan_comment).isClickable());

        click(root.findViewById(R.id.ll_attention));
        waitForToast("已关注");
        assertEquals("已关注", text(root, R.id.tv_attention));
        // leaveAndReturn runs between the follow and the like, so the like is checked on a screen
        // that has gone away and come back.
        leaveAndReturn(profile);
        click(root.findViewById(R.id.ll_dianzan));
        waitForText(root, R.id.tv_dianzan_master, "401");
        assertEquals(R.mipmap.ic_dianzan_ed, icon(root, R.id.iv_dianzan));

        // A fresh profile must show the follow state, 401 likes and the liked review. Those values
        // must therefore come back from the server, not from the first screen's views.
        View again = openProfile("201").get().getWindow().getDecorView();
        assertEquals("已关注", text(again, R.id.tv_attention));
        assertEquals("401", text(again, R.id.tv_dianzan_master));
        assertEquals(R.mipmap.ic_dianzan_ed, icon(again, R.id.iv_dianzan));
        View sameReview = ((RecyclerView) again.findViewById(R.id.rv_comment)).getChildAt(0);
        assertEquals("3", text(sameReview, R.id.tv_dianzan_comment));
        assertFalse(sameReview.findViewById(R.id.ll_dianzan_comment).isClickable());
        // requestsShown is compared before and after a second like on an already-liked profile; an
        // equal count means that tap sent nothing.
        int shown = requestsShown();
        click(again.findViewById(R.id.ll_dianzan));
        assertEquals(shown, requestsShown());

        // Tapping follow while tv_attention reads 已关注 turns it off, which ends the test back at
        // 关注.
        click(again.findViewById(R.id.ll_attention));
        waitForToast("已取消关注");
        assertEquals("关注", text(again, R.id.tv_attention));
    }

    @Test
    public void tapsAfterTheConnectionDropsAreSentOnReconnect() {
        loginAs("13800000044", "断线");
        tapsAfterDroppedConnectionsGoThrough(openProfile("201").get().getWindow().getDecorView(), "3");
    }

    @Test
    public void reviewsMadeWhileAwayShowOnReturnAndLeavingClosesTheSocket() {
        loginAs("13800000045", "新评");
        reviewMadeWhileAwayShowsOnReturn(openProfile("202"), "202", "2");
    }

    @Test
    public void unknownProfileLeavesAlbumAndOrderIdle() {
        loginAs("13800000046", "找人");
        // Launches directly instead of through openProfile, since for id 299 the server answers
        // 助教不存在 and no name is expected to fill.
        AppConstants.master_id = "299";
        View root = launch(MasterInfoActivity.class).getWindow().getDecorView();
        waitForToast("助教不存在");
        click(root.findViewById(R.id.tv_album));
        click(root.findViewById(R.id.tv_together));
        // getNextStartedActivity gives null when nothing was started, so neither the album tap nor
        // the order tap may open a screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
