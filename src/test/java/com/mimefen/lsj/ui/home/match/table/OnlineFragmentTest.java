/*
 * Checks the online tab of the match schedule. Opened through the home screen's online button, it
 * carries no pos extra and lands on pager page 0. It shows the first match's fields, pages its
 * list from six rows to eight, and follows and then unfollows a match, with each change checked
 * again after a relaunch. The hang-up test drops a paging request and a follow request and checks
 * that the loading ends each time, and that later taps still reach the server. The last test shows
 * that a refused token empties the stored token, opens login and finishes the main screen.
 */
package com.mimefen.lsj.ui.home.match.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.home.match.MatchScreens;
import com.mimefen.lsj.ui.home.match.MatchTableActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OnlineFragmentTest extends MatchScreens {

    @Test
    public void onlineSchedulePagesFollowsAndOpensAMatch() {
        loginAs("13800000012", "online");
        Intent intent = fromHome(R.id.tv_online_match, MatchTableActivity.class);
        // The online button's intent has no pos extra, and the schedule must then open on page 0.
        assertNull(intent.getStringExtra("pos"));
        MatchTableActivity table = launch(MatchTableActivity.class, intent);
        assertEquals(0, ((ViewPager) table.findViewById(R.id.vp_match_table)).getCurrentItem());
        RecyclerView list = table.findViewById(R.id.xrv_match_online);
        waitRows(list, 6);
        View first = row(list, 0);
        assertEquals("月度总决赛  积分前32名", text(first, R.id.tv_match_online));
        assertEquals("四排组队", text(first, R.id.tv_type));
        assertEquals("报名人数：64", text(first, R.id.tv_signup_persons));
        assertEquals("报名", text(first, R.id.tv_signup_online));
        assertEquals("加关注", text(first, R.id.tv_attention));
        // The follow is confirmed by a toast, and the rebound row shows the followed label.
        clickForToast(first.findViewById(R.id.ll_attention), "已关注");
        assertEquals("已关注", text(row(list, 0), R.id.tv_attention));

        scrollToEnd(list);
        waitRows(list, 8);
        ShadowToast.reset();
        scrollToEnd(list);
        waitForToast("全部加载完毕~");
        // Row 7 is the last of the eight rows, and its sign-up label shows the ended text instead
        // of the sign-up text that row 0 shows.
        assertEquals("上月SOLO杯  已结束", text(row(list, 7), R.id.tv_match_online));
        assertEquals("已结束", text(row(list, 7), R.id.tv_signup_online));

        // The schedule opened again shows what the server keeps, and unfollowing reaches it too.
        list = launch(MatchTableActivity.class, intent).findViewById(R.id.xrv_match_online);
        waitRows(list, 6);
        assertEquals("已关注", text(row(list, 0), R.id.tv_attention));
        // Unfollowing flips the label back, and the relaunch that follows confirms that the server
        // kept the change.
        clickForToast(row(list, 0).findViewById(R.id.ll_attention), "已取消关注");
        assertEquals("加关注", text(row(list, 0), R.id.tv_attention));
        list = launch(MatchTableActivity.class, intent).findViewById(R.id.xrv_match_online);
        waitRows(list, 6);
        assertEquals("加关注", text(row(list, 0), R.id.tv_attention));

        // Tapping row 1 stores type 1 and game 1004 in the shared constants before the detail page
        // starts.
        click(row(list, 1));
        waitForStarted(MatchDetailActivity.class);
        assertEquals("1", AppConstants.type);
        assertEquals("1004", AppConstants.game_id);
    }

    @Test
    public void hangUpsEndTheLoadingAFollowReconnectsAndLeavingClosesTheSockets() {
        loginAs("13800000017", "hang");
        ActivityController<MatchTableActivity> table = launchController(MatchTableActivity.class,
                new Intent(app(), MatchTableActivity.class));
        RecyclerView list = table.get().findViewById(R.id.xrv_match_online);
        waitRows(list, 6);
        server.hangUpOn(AppConstants.onlineMatchUrl_sk);
        scrollToEnd(list);
        waitForLoadingToEnd();
        // Sent once the dropped connection is open again.
        clickForToast(row(list, 0).findViewById(R.id.ll_attention), "已关注");
        // Taps run follow, then a dropped tap, then unfollow. Because the third tap unfollows, the
        // dropped tap did not change the row's followed state.
        server.hangUpOn(AppConstants.attentionMatchUrl_sk);
        click(row(list, 0).findViewById(R.id.ll_attention));
        waitForLoadingToEnd();
        clickForToast(row(list, 0).findViewById(R.id.ll_attention), "已取消关注");

        // Two sockets are open while the schedule is up, and a full pause, stop and destroy must
        // close both.
        waitForSockets(2);
        table.pause().stop().destroy();
        waitForSockets(0);
    }

    @Test
    public void expiredTokenClearsTheSessionAndOpensLogin() {
        loginAs("13800000013", "expired");
        // Main is launched first so that, once the refused token sends the user to login, the test
        // can check that main is finishing.
        MainActivity main = launch(MainActivity.class);
        AppConstants.token = "expired";
        launch(MatchTableActivity.class);
        waitForStarted(LoginActivity.class);
        // The stored token must be emptied, not only the one held in the shared constants.
        assertEquals("", UserSpUtils.getString(app(), "token"));
        assertTrue(main.isFinishing());
    }
}
