/*
 * Tests quick sign-up by match number. openQuickSignup reaches the screen from the home tab and
 * waits for the server's notice, and search types a number and presses confirm. One hit opens the
 * match detail and sets the shared type, game and cafe ids. Several hits open FastMatchActivity,
 * whose list is paged, followed and reloaded on resume. Other tests arm server hang-ups to check
 * that loading ends and sockets close with the screen, and check the input rules and that an
 * expired token sends the user to login.
 */
package com.mimefen.lsj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.home.match.MatchScreens;
import com.mimefen.lsj.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class FastSignupActivityTest extends MatchScreens {

    private FastSignupActivity openQuickSignup() {
        final FastSignupActivity screen = launch(FastSignupActivity.class, fromHome(R.id.ll_signup, FastSignupActivity.class));
        waitFor("notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The notice comes from the server, so its prefix shows that the screen's first
                // request has completed.
                return text(screen.getWindow().getDecorView(), R.id.tv_gonggao).startsWith("快速报名说明：\n1. 输入赛事编号");
            }
        });
        return screen;
    }

    private void search(FastSignupActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(number);
        click(screen.findViewById(R.id.btn_confirm));
    }

    @Test
    public void noticeAndOneHitOpensItsDetail() {
        loginAs("13800000016", "quick");
        search(openQuickSignup(), "2004");
        waitForStarted(MatchDetailActivity.class);
        // A single hit stores its type, game id and cafe id in AppConstants when the detail screen
        // starts.
        assertEquals("2", AppConstants.type);
        assertEquals("2004", AppConstants.game_id);
        assertEquals("4", AppConstants.netcafe_id);

        // A fresh screen with nothing searched must close on back.
        FastSignupActivity untouched = openQuickSignup();
        click(untouched.findViewById(R.id.iv_back));
        assertTrue(untouched.isFinishing());
    }

    @Test
    public void severalHitsPageFollowAndReloadOnResume() {
        loginAs("13800000017", "hits");
        search(openQuickSignup(), "100");
        Intent intent = waitForStarted(FastMatchActivity.class);
        assertEquals("100", intent.getStringExtra("code"));
        // Built from the captured intent so the test can pause, resume and destroy it itself.
        ActivityController<FastMatchActivity> controller = Robolectric.buildActivity(FastMatchActivity.class, intent).setup();
        try {
            RecyclerView list = controller.get().findViewById(R.id.xrv_fastmatch);
            // The first page holds six rows; scrolling to the end loads two more, and a second
            // scroll only yields the all-loaded toast.
            waitRows(list, 6);
            View first = row(list, 0);
            assertEquals("线上娱乐赛  新手友好", text(first, R.id.tv_match_online));
            clickForToast(first.findViewById(R.id.ll_attention), "已关注");
            assertEquals("已关注", text(row(list, 0), R.id.tv_attention));

            scrollToEnd(list);
            waitRows(list, 8);
            // Reset so that the wait sees a new toast rather than an earlier one.
            ShadowToast.reset();
            scrollToEnd(list);
            waitForToast("全部加载完毕~");
            assertEquals("月度总决赛  积分前32名", text(row(list, 0), R.id.tv_match_online));

            // Pausing and resuming reloads the first page of six, and the earlier follow is still
            // shown, as the server kept it.
            controller.pause().resume();
            waitRows(list, 6);
            assertEquals("已关注", text(row(list, 0), R.id.tv_attention));
            click(row(list, 1));
            waitForStarted(MatchDetailActivity.class);
            // Opening from the list stores type 1 and the row's game id, unlike the type 2 stored
            // for a direct hit.
            assertEquals("1", AppConstants.type);
            assertEquals("1003", AppConstants.game_id);
        } finally {
            // Runs even when an assertion fails, so the activity does not outlive the test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void hangUpsEndTheLoadingAndLeavingClosesTheSocket() {
        loginAs("13800000019", "hang");
        server.hangUpOn(AppConstants.get_notice_sk);
        ActivityController<FastSignupActivity> quick = launchController(FastSignupActivity.class,
                new Intent(app(), FastSignupActivity.class));
        // The notice request is dropped, so the test can only wait for the loading indicator to
        // end.
        waitForLoadingToEnd();
        server.hangUpOn(AppConstants.keyword_searchUrl_sk);
        search(quick.get(), "2004");
        waitForLoadingToEnd();
        // The same search, retried after the hang-up, goes through to the detail screen.
        search(quick.get(), "2004");
        waitForStarted(MatchDetailActivity.class);

        destroyClosesTheSocket(quick);
    }

    @Test
    public void hitListHangUpsEndTheLoadingAndLeavingClosesTheSocket() {
        loginAs("13800000020", "hits");
        search(launch(FastSignupActivity.class), "100");
        ActivityController<FastMatchActivity> hits = launchController(FastMatchActivity.class,
                waitForStarted(FastMatchActivity.class));
        RecyclerView list = hits.get().findViewById(R.id.xrv_fastmatch);
        waitRows(list, 6);
        server.hangUpOn(AppConstants.attentionMatchUrl_sk);
        click(row(list, 0).findViewById(R.id.ll_attention));
        waitForLoadingToEnd();
        server.hangUpOn(AppConstants.keyword_searchUrl_sk);
        hits.pause().resume();
        waitForLoadingToEnd();
        clickForToast(row(list, 0).findViewById(R.id.ll_attention), "已关注");

        // Two sockets are counted while the hit list is alive and one after it is destroyed, so
        // destroying it closes only its own socket.
        waitForSockets(2);
        hits.pause().stop().destroy();
        waitForSockets(1);
    }

    @Test
    public void wrongEmptyShortNumbersAndExpiredToken() {
        loginAs("13800000018", "wrong");
        FastSignupActivity screen = openQuickSignup();
        // Empty and one-digit numbers are rejected at once with a toast. A two-digit number is
        // answered asynchronously, hence the reset and wait.
        search(screen, "");
        assertEquals("赛事编号不能为空~", ShadowToast.getTextOfLatestToast());
        search(screen, "1");
        assertEquals("请输入正确赛事编号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search(screen, "99");
        waitForToast("请输入正确赛事编号");

        // With an expired token the search opens login and closes this screen.
        AppConstants.token = "expired";
        search(screen, "1001");
        waitForStarted(LoginActivity.class);
        assertTrue(screen.isFinishing());
    }
}
