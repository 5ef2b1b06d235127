/*
 * Tests PeiwanCommentActivity, the full review list of one companion, against the test server. It
 * is opened either from a profile's all-reviews link or directly with a "peiwan_id" extra. Reviews
 * come in pages of six, a review can be liked once, no reviews shows a stub, and an expired
 * session opens login. A page whose connection drops is asked for again, and destroying the screen
 * closes its socket.
 */
package com.mimefen.lsj.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.beauty.BeautyInfoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class PeiwanCommentActivityTest extends TeamTestBase {

    /**
     * Starts the screen with the companion id in the "peiwan_id" extra, the same extra the
     * profile's link sets.
     */
    private PeiwanCommentActivity openReviews(String peiwanId) {
        return launchController(PeiwanCommentActivity.class,
                new Intent(app(), PeiwanCommentActivity.class).putExtra("peiwan_id", peiwanId)).get();
    }

    @Test
    public void allReviewsOfAProfilePageWithoutRepeatingAndTakeOneLike() {
        loginAs("13800000061", "全部评论");
        AppConstants.beauty_id = "101";
        View profile = launch(BeautyInfoActivity.class).getWindow().getDecorView();
        waitFor("profile", () -> text(profile, R.id.tv_name_beauty).length() > 0);
        click(profile.findViewById(R.id.tv_all_comment));
        // follow launches the very Intent the profile's tap started, so the id the profile put
        // there is used.
        PeiwanCommentActivity reviews = follow(PeiwanCommentActivity.class).get();
        assertEquals("全部评论", text(reviews.getWindow().getDecorView(), R.id.tv_top));
        RecyclerView rows = reviews.findViewById(R.id.xrv_comment);
        waitForRows(rows, 6);
        assertEquals("天选之子", text(rows.getChildAt(0), R.id.tv_name_comment));
        View first = rows.getChildAt(0);
        // A like raises the count from 0 to 1 and leaves the like button unclickable.
        click(first.findViewById(R.id.ll_dianzan_comment));
        waitForText(first, R.id.tv_dianzan_comment, "1");
        assertFalse(first.findViewById(R.id.ll_dianzan_comment).isClickable());

        rows.scrollBy(0, 5000);
        waitForRows(rows, 7);
        // Exactly two sockets are open after a load-more, so a page fetch that opened its own
        // connection would fail this.
        assertEquals(2, server.openSockets());
        rows.scrollBy(0, 5000);
        waitForToast("全部加载完毕~");
        // The second scroll adds nothing: seven reviews in all, the last row being the seventh.
        assertEquals(7, count(rows));
        assertEquals("技术很好，很耐心", text(rows.getChildAt(rows.getChildCount() - 1), R.id.tv_content_comment));
    }

    @Test
    public void noReviewsShowsTheStubAndAnExpiredSessionOpensLogin() {
        loginAs("13800000062", "空评论");
        PeiwanCommentActivity empty = openReviews("103");
        waitFor("stub", () -> empty.findViewById(R.id.tv_nodata) != null);
        assertEquals("暂无评论", text(empty.getWindow().getDecorView(), R.id.tv_nodata));

        AppConstants.token = "expired";
        // The same screen with an expired token starts LoginActivity.
        openReviews("101");
        waitForStarted(LoginActivity.class);
    }

    @Test
    public void aPageLostWithTheConnectionLoadsAgainAndLeavingClosesTheSocket() {
        loginAs("13800000063", "断线");
        ActivityController<PeiwanCommentActivity> reviews = launchController(PeiwanCommentActivity.class,
                new Intent(app(), PeiwanCommentActivity.class).putExtra("peiwan_id", "101"));
        RecyclerView rows = reviews.get().findViewById(R.id.xrv_comment);
        waitForRows(rows, 6);
        // The list command the server hangs up on is "get_peiwan_comment", the one this screen
        // pages with.
        loadMoreAfterAHangUp(rows, "get_peiwan_comment");
        destroyClosesTheSocket(reviews);
    }
}
