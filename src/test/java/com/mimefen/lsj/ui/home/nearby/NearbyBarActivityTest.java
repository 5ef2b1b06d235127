/*
 * Robolectric tests of the nearby-cafes screen, run against a test server with fixed cafes in 深圳市
 * and a few other areas. The tests cover the list for the located city, its default order by
 * distance, the member and match sort toggles, and a follow and unfollow checked through the
 * server. They also cover opening a cafe, dropped connections, other cities and districts passed
 * in through AppConstants, and an expired session. The city, district and token are read from
 * static AppConstants fields, which the tests set directly before launching or resuming.
 */
package com.mimefen.lsj.ui.home.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.SearchActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NearbyBarActivityTest extends CafeTestBase {

    @Test
    public void nearbyCafesSortFollowAndOpen() {
        loginAs("13800002301", "近");
        locate();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_nearby));
        NearbyBarActivity nearby = launch(NearbyBarActivity.class, waitForStarted(NearbyBarActivity.class));
        View root = nearby.getWindow().getDecorView();
        RecyclerView list = nearby.findViewById(R.id.xrv_nearby_bar);
        waitForRows(list, 5);
        assertEquals("附近的网咖", text(root, R.id.tv_top));
        assertEquals("深圳市", text(root, R.id.tv_location));
        assertNull(nearby.findViewById(R.id.tv_nodata));
        View first = row(list, 0);
        assertEquals("星际网咖（科技园店）", text(first, R.id.tv_name_mybar));
        assertEquals("关注会员：128人", text(first, R.id.tv_vips_mybar));
        assertEquals("3场比赛", text(first, R.id.tv_mnums_mybar));
        assertEquals("加关注", text(first, R.id.tv_attention));
        // Rows must be in strictly increasing distance, each shown as whole metres followed by
        // "m". For example "120m" then "480m" passes, while "480m" then "480m" fails. Starting
        // from 0 also means the first row must be more than 0 m away.
        int metres = 0;
        for (int i = 0; i < 5; i++) {
            String mi = text(row(list, i), R.id.tv_mi_mybar);
            assertTrue(mi, mi.endsWith("m") && Integer.parseInt(mi.replace("m", "")) > metres);
            metres = Integer.parseInt(mi.replace("m", ""));
        }

        // Each toggle flips its direction. The first ll_vips tap puts the fewest members first
        // (40) and the second puts the most first (150). The first ll_matchs tap puts 2 matches at
        // row 0 and the second moves it to the last row, row 4.
        click(nearby.findViewById(R.id.ll_vips));
        waitFor("fewest members first", () -> text(row(list, 0), R.id.tv_vips_mybar).equals("关注会员：40人"));
        click(nearby.findViewById(R.id.ll_vips));
        waitFor("most members first", () -> text(row(list, 0), R.id.tv_vips_mybar).equals("关注会员：150人"));
        click(nearby.findViewById(R.id.ll_matchs));
        waitFor("fewest matches first", () -> text(row(list, 0), R.id.tv_mnums_mybar).equals("2场比赛"));
        click(nearby.findViewById(R.id.ll_matchs));
        waitFor("fewest matches last", () -> text(row(list, 4), R.id.tv_mnums_mybar).equals("2场比赛"));

        // Row 0 is the cafe at the top of the match-descending order. The re-sort below shows it
        // was 星际网咖: it moves to row 3 with its member count up from 128 to 129 and still reads
        // 已关注. This shows the follow came from the server's data rather than only the row's label.
        click(row(list, 0).findViewById(R.id.ll_attention));
        waitForToast("已关注");
        assertEquals("已关注", text(row(list, 0), R.id.tv_attention));
        click(nearby.findViewById(R.id.ll_vips));
        waitFor("follow kept by the server", () -> text(row(list, 3), R.id.tv_vips_mybar).equals("关注会员：129人"));
        assertEquals("星际网咖（科技园店）", text(row(list, 3), R.id.tv_name_mybar));
        assertEquals("已关注", text(row(list, 3), R.id.tv_attention));
        // The unfollow on the same row puts the label back to 加关注 once the cancel toast appears.
        click(row(list, 3).findViewById(R.id.ll_attention));
        waitForToast("已取消关注");
        assertEquals("加关注", text(row(list, 3), R.id.tv_attention));

        click(row(list, 3));
        Intent intent = waitForStarted(InternetBarActivity.class);
        GetNetcafeBean bean = (GetNetcafeBean) intent.getSerializableExtra("getnetcafe");
        assertEquals("星际网咖（科技园店）", bean.getNetcafe_info().getNetcafe_name());
        // Opening a cafe also stores its id, "1" here, in the static AppConstants.netcafe_id.
        assertEquals("1", AppConstants.netcafe_id);
    }

    @Test
    public void requestsAfterTheConnectionClosesAndSocketAtDestroy() {
        loginAs("13800002303", "近");
        locate();
        ActivityController<NearbyBarActivity> controller = launchController(NearbyBarActivity.class, new Intent(app(), NearbyBarActivity.class));
        RecyclerView list = controller.get().findViewById(R.id.xrv_nearby_bar);
        waitForRows(list, 5);
        // The sort tap must send a fresh nearby_netcafe_list request, since that request is the
        // one the server hangs up on. The follow and the second detail tap that follow each need a
        // new connection to succeed.
        server.hangUpOn("nearby_netcafe_list");
        click(controller.get().findViewById(R.id.ll_vips));
        waitForHangUp();
        // a follow on a new connection
        click(row(list, 0).findViewById(R.id.ll_attention));
        waitForToast("已关注");
        // The first detail tap is dropped by the server and starts no activity. Only the second
        // tap reaches InternetBarActivity.
        server.hangUpOn("get_netcafe_profile");
        click(row(list, 0));
        waitForHangUp();
        // a detail on a new connection
        click(row(list, 0));
        waitForStarted(InternetBarActivity.class);
        destroyClosesTheSocket(controller);
    }

    @Test
    public void otherAreaAndEmptyStub() {
        loginAs("13800002302", "近");
        // The server has no cafes for 东莞市, so the two-line stub shows and the list gets no
        // adapter.
        AppConstants.city = "东莞市";
        NearbyBarActivity empty = launch(NearbyBarActivity.class);
        waitFor("stub", () -> empty.findViewById(R.id.tv_nodata) != null);
        assertEquals("网咖正在录入中\n敬请期待哦~", text(empty.getWindow().getDecorView(), R.id.tv_nodata));
        assertNull(((RecyclerView) empty.findViewById(R.id.xrv_nearby_bar)).getAdapter());

        // back from SearchActivity with a district, then with one that has no cafe
        AppConstants.city = "深圳市";
        ActivityController<NearbyBarActivity> controller = Robolectric.buildActivity(NearbyBarActivity.class).setup();
        NearbyBarActivity nearby = controller.get();
        RecyclerView list = nearby.findViewById(R.id.xrv_nearby_bar);
        waitForRows(list, 5);
        // Setting searchQu and resuming stands in for returning from SearchActivity with a
        // district. The resume reloads that district: 天河区 gives two rows and replaces the city in
        // tv_location, and 罗湖区 gives zero rows with the stub visible.
        AppConstants.searchQu = "天河区";
        controller.pause().resume();
        waitForRows(list, 2);
        assertEquals("天河区", text(nearby.getWindow().getDecorView(), R.id.tv_location));
        assertEquals("天际电竞（体育西店）", text(row(list, 0), R.id.tv_name_mybar));
        AppConstants.searchQu = "罗湖区";
        controller.pause().resume();
        waitForRows(list, 0);
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.tv_nodata).getVisibility());
        click(nearby.findViewById(R.id.ll_location));
        waitForStarted(SearchActivity.class);
        // This screen was built without launch(), so the test tears it down itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void expiredSessionOpensLogin() {
        // Both the stored token and the static AppConstants.token are set, because no login runs
        // in this test.
        UserSpUtils.putString(app(), "token", "expired");
        AppConstants.token = "expired";
        NearbyBarActivity nearby = launch(NearbyBarActivity.class);
        waitForStarted(LoginActivity.class);
        assertTrue(nearby.isFinishing());
        assertEquals("", UserSpUtils.getString(app(), "token"));
    }
}
