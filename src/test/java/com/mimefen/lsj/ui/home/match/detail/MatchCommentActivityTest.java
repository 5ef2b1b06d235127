/*
 * Drives the all-comments screen of a match against the test server. The first test reaches the
 * screen from the match detail page, pages the list to its end, likes the oldest comment, and
 * reopens the screen to check that the server kept the like. The second test makes the server hang
 * up on the list request and then on a like request. It checks that the loading state ends each
 * time, that a single socket serves the paged requests, and that destroying the activity closes
 * it. The last test covers a match with no comments, and a token the server refuses, which leads
 * to the login screen.
 */
package com.mimefen.lsj.ui.home.match.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.home.match.MatchScreens;
import com.mimefen.lsj.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class MatchCommentActivityTest extends MatchScreens {

    /**
     * Taps the all-comments link on a freshly opened detail page. It then builds the comment
     * activity from the intent that this tap started, so the screen opens the same way the app
     * would open it.
     */
    private MatchCommentActivity openAllComments(String type, String gameId, String netcafeId) {
        click(openDetail(type, gameId, netcafeId).findViewById(R.id.tv_all_comment));
        return launch(MatchCommentActivity.class, waitForStarted(MatchCommentActivity.class));
    }

    @Test
    public void allCommentsPageAndALikeCountsOnce() {
        loginAs("13800000027", "all");
        RecyclerView list = openAllComments("2", "2001", "1").findViewById(R.id.xrv_comment);
        // The first page holds six rows. Scrolling to the end fetches a second page that brings
        // the list to eight rows.
        waitRows(list, 6);
        scrollToEnd(list);
        waitRows(list, 8);
        // Clearing the recorded toasts first means the wait below can only match a toast raised by
        // this second scroll, which finds no further page.
        ShadowToast.reset();
        scrollToEnd(list);
        waitForToast("全部加载完毕~");
        // Row 7 is the last of the eight rows, the oldest comment. Its count must go from 5 to 6
        // once the like is accepted, after which its like control stops taking taps.
        final View oldest = row(list, 7);
        assertEquals("去年也参加了，气氛很好", text(oldest, R.id.tv_content_comment));
        assertEquals("5", text(oldest, R.id.tv_dianzan_comment));
        click(oldest.findViewById(R.id.ll_dianzan_comment));
        waitFor("like", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(oldest, R.id.tv_dianzan_comment).equals("6");
            }
        });
        assertFalse(oldest.findViewById(R.id.ll_dianzan_comment).isClickable());

        // A new instance, launched here with no intent, loads the list from the server again. The
        // 6 and the unclickable control on row 7 can therefore only come from what the server
        // stored for this user.
        list = launch(MatchCommentActivity.class).findViewById(R.id.xrv_comment);
        waitRows(list, 6);
        scrollToEnd(list);
        waitRows(list, 8);
        assertEquals("6", text(row(list, 7), R.id.tv_dianzan_comment));
        assertFalse(row(list, 7).findViewById(R.id.ll_dianzan_comment).isClickable());
    }

    @Test
    public void hangUpsEndTheLoadingAndOneSocketServesThePagesTillLeaving() {
        loginAs("13800000029", "hang");
        // This launch passes no intent, so the match is chosen through these shared fields
        // instead.
        AppConstants.type = "2";
        AppConstants.game_id = "2001";
        AppConstants.netcafe_id = "1";
        // The server drops the first comment-list request, and the wait checks that the loading
        // state still ends without a reply.
        server.hangUpOn(AppConstants.get_game_comment_list_sk);
        launch(MatchCommentActivity.class);
        waitForLoadingToEnd();

        // A controller is kept so that the activity can be destroyed at the end of the test.
        ActivityController<MatchCommentActivity> all = launchController(MatchCommentActivity.class,
                new Intent(app(), MatchCommentActivity.class));
        RecyclerView list = all.get().findViewById(R.id.xrv_comment);
        waitRows(list, 6);
        scrollToEnd(list);
        waitRows(list, 8);
        // After two pages only one socket is counted, so both list requests went over the same
        // connection.
        waitForSockets(1);
        server.hangUpOn(AppConstants.comment_game_like_sk);
        // The first like on row 0 is hung up on. After the loading ends, the same control is
        // tapped again before the screen is left.
        click(row(list, 0).findViewById(R.id.ll_dianzan_comment));
        waitForLoadingToEnd();
        click(row(list, 0).findViewById(R.id.ll_dianzan_comment));
        // Destroying the activity must close the one socket that served the pages.
        destroyClosesTheSocket(all);
    }

    @Test
    public void noCommentsStubAndExpiredToken() {
        loginAs("13800000028", "none");
        final View root = openAllComments("1", "1003", "0").getWindow().getDecorView();
        waitFor("empty stub", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.tv_nodata) != null;
            }
        });
        assertEquals("暂无评论", text(root, R.id.tv_nodata));

        // The token is changed after login, so the next load of the screen meets a refused session
        // and must start the login screen.
        AppConstants.token = "expired";
        launch(MatchCommentActivity.class);
        waitForStarted(LoginActivity.class);
    }
}
