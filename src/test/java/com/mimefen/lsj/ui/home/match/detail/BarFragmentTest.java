/*
 * Tests the cafe tab of a cafe match's detail screen: following and unfollowing a cafe, opening
 * and sharing a cafe page, and dropped connections on the follow and cafe-info requests. openCafes
 * opens a fresh detail screen on every call, so the follow label and member count read after it
 * come from a new server reply, not from the row the tap updated. The final test counts open
 * sockets before and after the screen is destroyed.
 */
package com.mimefen.lsj.ui.home.match.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.home.match.MatchScreens;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class BarFragmentTest extends MatchScreens {

    private RecyclerView openCafes() {
        View root = openDetail("2", "2001", "1").getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bar));
        RecyclerView cafes = root.findViewById(R.id.xrv_bar);
        // waitRows also needs laid-out children, so row() can find the views right after this.
        waitRows(cafes, 2);
        return cafes;
    }

    @Test
    public void matchCafesFollowAndOpenTheCafePage() {
        loginAs("13800000029", "cafes");
        RecyclerView cafes = openCafes();
        View first = row(cafes, 0);
        assertEquals("星际网咖（科技园店）", text(first, R.id.tv_name_mybar));
        assertEquals("关注会员：128人", text(first, R.id.tv_vips_mybar));
        assertEquals("3场比赛", text(first, R.id.tv_mnums_mybar));
        clickForToast(first.findViewById(R.id.ll_attention), "已关注");
        assertEquals("已关注", text(row(cafes, 0), R.id.tv_attention));

        // After reopening, the follow shows as stored, and the member count has risen from 128 to
        // 129.
        cafes = openCafes();
        assertEquals("已关注", text(row(cafes, 0), R.id.tv_attention));
        assertEquals("关注会员：129人", text(row(cafes, 0), R.id.tv_vips_mybar));
        clickForToast(row(cafes, 0).findViewById(R.id.ll_attention), "已取消关注");
        assertEquals("加关注", text(row(cafes, 0), R.id.tv_attention));

        // Tapping the second row opens that cafe's page, and the loading must already have ended
        // by the time it starts.
        click(row(cafes, 1));
        Intent intent = waitForStarted(InternetBarActivity.class);
        assertFalse(loading());
        GetNetcafeBean cafe = (GetNetcafeBean) intent.getSerializableExtra("getnetcafe");
        assertEquals("极光电竞馆（海岸城店）", cafe.getNetcafe_info().getNetcafe_name());
        InternetBarActivity page = launch(InternetBarActivity.class, intent);
        assertEquals("极光电竞馆（海岸城店）", text(page.getWindow().getDecorView(), R.id.tv_top));
        // The cafe page shares its own link through the same share dialog.
        click(page.findViewById(R.id.iv_share));
        clickForToast(waitForDialog(R.id.ll_sina).findViewById(R.id.ll_sina), "分享成功");
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/share/netcafe/2", send.getStringExtra(Intent.EXTRA_TEXT));

        // Reopening again shows that the unfollow was stored as well.
        cafes = openCafes();
        assertEquals("加关注", text(row(cafes, 0), R.id.tv_attention));
    }

    @Test
    public void hangUpsEndTheLoadingAndLeavingClosesTheSockets() {
        loginAs("13800000030", "hang");
        ActivityController<MatchDetailActivity> detail = openDetailScreen("2", "2001", "1");
        View root = detail.get().getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bar));
        RecyclerView cafes = root.findViewById(R.id.xrv_bar);
        waitRows(cafes, 2);
        // The follow request is dropped and the loading must still end; then the cafe-info request
        // is dropped, and a second tap on the same row must still open the cafe page.
        server.hangUpOn(AppConstants.follow_netcafeUrl_sk);
        click(row(cafes, 0).findViewById(R.id.ll_attention));
        waitForLoadingToEnd();
        server.hangUpOn(AppConstants.getNetcafeInfoUrl_sk);
        click(row(cafes, 0));
        waitForLoadingToEnd();
        click(row(cafes, 0));
        waitForStarted(InternetBarActivity.class);

        // Two sockets are open at this point, and destroying the detail screen must bring the
        // count down to 0.
        waitForSockets(2);
        detail.pause().stop().destroy();
        waitForSockets(0);
    }
}
