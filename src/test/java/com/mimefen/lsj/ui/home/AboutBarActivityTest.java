/*
 * Covers the screen listing the net cafes tied to an advertised match. One test opens it from the
 * home banner, checks the second cafe's texts and follows that cafe. It then reopens the screen to
 * see the server kept only that follow with the member count raised, unfollows, and opens the
 * cafe's detail. Another test makes the server hang up on each request in turn, checks that a
 * retry works, and checks that destroying the screen closes its socket. The last checks that an
 * expired token shows the server's message and leaves the list without an adapter.
 */
package com.mimefen.lsj.ui.home;

import static com.mimefen.lsj.ui.home.nearby.CafeTestBase.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AboutBarActivityTest extends ServerTestBase {

    @Test
    public void advertisedCafesFollowAndOpen() {
        loginAs("13800002401", "广告");
        MainActivity main = launch(MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager, and clicking waits until it has
        // pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor("banner", () -> pages.getChildCount() > 0);
        // the first ad is net-cafe match 2001 with no cafe of its own
        click(pages.getChildAt(0));
        AboutBarActivity about = launch(AboutBarActivity.class, waitForStarted(AboutBarActivity.class));
        // Opening from the ad sets the shared game id that the screen's request uses.
        assertEquals("2001", AppConstants.game_id);
        assertEquals("关联网咖", text(about.getWindow().getDecorView(), R.id.tv_top));
        RecyclerView list = about.findViewById(R.id.xrv_aboutbar);
        waitForRows(list, 2);
        View second = row(list, 1);
        assertEquals("极光电竞馆（海岸城店）", text(second, R.id.tv_name_mybar));
        assertEquals("关注会员：96人", text(second, R.id.tv_vips_mybar));
        assertEquals("3场比赛", text(second, R.id.tv_mnums_mybar));
        click(second.findViewById(R.id.ll_attention));
        waitForToast("已关注");
        // Read again from the list after the toast, because the row may have been rebound by then.
        assertEquals("已关注", text(row(list, 1), R.id.tv_attention));

        // the server keeps the follow of that cafe only
        AboutBarActivity again = launch(AboutBarActivity.class);
        RecyclerView list2 = again.findViewById(R.id.xrv_aboutbar);
        waitForRows(list2, 2);
        assertEquals("加关注", text(row(list2, 0), R.id.tv_attention));
        assertEquals("已关注", text(row(list2, 1), R.id.tv_attention));
        // One more member than before, counting the follow made above.
        assertEquals("关注会员：97人", text(row(list2, 1), R.id.tv_vips_mybar));
        click(row(list2, 1).findViewById(R.id.ll_attention));
        waitForToast("已取消关注");

        click(row(list2, 1));
        // The tapped cafe's info reaches InternetBarActivity as the serializable extra getnetcafe.
        GetNetcafeBean bean = (GetNetcafeBean) waitForStarted(InternetBarActivity.class).getSerializableExtra("getnetcafe");
        assertEquals("极光电竞馆（海岸城店）", bean.getNetcafe_info().getNetcafe_name());
    }

    @Test
    public void hangUpsEndTheLoadingAndLeavingClosesTheSocket() {
        loginAs("13800002402", "挂断");
        // Set directly, because this launch does not go through the banner.
        AppConstants.game_id = "2001";
        // Each hangUpOn is armed just before the action that sends that request, and waitForHangUp
        // waits for it before the next step.
        server.hangUpOn(AppConstants.get_ad_netcafe_list_sk);
        launch(AboutBarActivity.class);
        waitForHangUp();

        ActivityController<AboutBarActivity> about = launchController(AboutBarActivity.class,
                new Intent(app(), AboutBarActivity.class));
        RecyclerView list = about.get().findViewById(R.id.xrv_aboutbar);
        waitForRows(list, 2);
        server.hangUpOn(AppConstants.follow_netcafeUrl_sk);
        click(row(list, 0).findViewById(R.id.ll_attention));
        waitForHangUp();
        server.hangUpOn(AppConstants.getNetcafeInfoUrl_sk);
        click(row(list, 0));
        waitForHangUp();
        // The same tap after the hang-up must go through and start the cafe screen.
        click(row(list, 0));
        waitForStarted(InternetBarActivity.class);

        destroyClosesTheSocket(about);
    }

    @Test
    public void expiredSessionShowsServerMessage() {
        AppConstants.token = "expired";
        AppConstants.game_id = "2001";
        AboutBarActivity about = launch(AboutBarActivity.class);
        waitForToast("登录已失效，请重新登录");
        // No adapter is set when the server rejects the session.
        assertNull(((RecyclerView) about.findViewById(R.id.xrv_aboutbar)).getAdapter());
    }
}
