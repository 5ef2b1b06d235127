/*
 * Robolectric tests of the followed-cafes screen, run against a test server with fixed cafe data.
 * The first test follows cafes through the server and from the nearby list. It then checks the
 * first page, paging to the end, and that a row opens the cafe detail. The other tests cover a
 * dropped connection, an account that follows nothing, and a stored token the server rejects. Each
 * test logs in with its own phone number.
 */
package com.mimefen.lsj.ui.home.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MyBarActivityTest extends CafeTestBase {

    @Test
    public void myCafesPageAndOpen() {
        String token = loginAs("13800002501", "我的");
        // Six cafes are followed before any screen opens, and one more is followed from the nearby
        // list below. The paging checks rely on this total of seven: six rows on the first page
        // and the seventh after a scroll.
        follow(token, "2", "3", "4", "5", "6", "7");
        locate();
        MainActivity main = launch(MainActivity.class);
        // one more followed on the nearby list
        click(main.findViewById(R.id.ll_nearby));
        NearbyBarActivity nearby = launch(NearbyBarActivity.class, waitForStarted(NearbyBarActivity.class));
        RecyclerView near = nearby.findViewById(R.id.xrv_nearby_bar);
        waitForRows(near, 5);
        // Following row 0 of the nearby list is confirmed only by the toast. The count of 7 at the
        // end shows that this follow reached the server.
        click(row(near, 0).findViewById(R.id.ll_attention));
        waitForToast("已关注");

        // The main activity is still alive, so its bar tab starts MyBarActivity. The intent
        // captured by waitForStarted is then used to launch that activity for real.
        click(main.findViewById(R.id.ll_bar));
        MyBarActivity mine = launch(MyBarActivity.class, waitForStarted(MyBarActivity.class));
        RecyclerView list = mine.findViewById(R.id.xrv_myBar);
        waitForRows(list, 6);
        assertEquals("我的网咖", text(mine.getWindow().getDecorView(), R.id.tv_top));
        View first = row(list, 0);
        assertEquals("星际网咖（科技园店）", text(first, R.id.tv_name_mybar));
        assertEquals("关注会员：129人", text(first, R.id.tv_vips_mybar));
        assertEquals("深圳市南山区科技园科苑路15号2楼", text(first, R.id.tv_address_mybar));
        assertEquals("3场比赛", text(first, R.id.tv_mnums_mybar));
        // The follow toggle is GONE on this screen's rows, unlike on the nearby list.
        assertEquals(View.GONE, first.findViewById(R.id.ll_attention).getVisibility());

        // The large scroll passes the end of the list and loads the second page, which holds one
        // cafe. The second scroll finds nothing more, so the end-of-list toast shows and the count
        // stays at 7.
        list.scrollBy(0, 100000);
        waitForRows(list, 7);
        assertEquals("极光电竞馆（海岸城店）", text(row(list, 6), R.id.tv_name_mybar));
        list.scrollBy(0, 100000);
        waitForToast("全部加载完毕~");
        assertEquals(7, count(list));

        click(row(list, 6));
        // A row tap starts InternetBarActivity with the cafe serialized under the "getnetcafe"
        // extra.
        GetNetcafeBean bean = (GetNetcafeBean) waitForStarted(InternetBarActivity.class).getSerializableExtra("getnetcafe");
        assertEquals("极光电竞馆（海岸城店）", bean.getNetcafe_info().getNetcafe_name());
    }

    @Test
    public void detailAfterTheConnectionClosesAndSocketAtDestroy() {
        follow(loginAs("13800002503", "我的"), "2", "3");
        ActivityController<MyBarActivity> controller = launchController(MyBarActivity.class, new Intent(app(), MyBarActivity.class));
        RecyclerView list = controller.get().findViewById(R.id.xrv_myBar);
        waitForRows(list, 2);
        // The server drops the connection on the next my_netcafe_list request. Pausing and
        // resuming the screen must send that request, or waitForHangUp would not return.
        server.hangUpOn("my_netcafe_list");
        controller.pause().resume();
        waitForHangUp();
        // a detail on a new connection
        click(row(list, 1));
        waitForStarted(InternetBarActivity.class);
        destroyClosesTheSocket(controller);
    }

    @Test
    public void noCafesStubAndExpiredSession() {
        loginAs("13800002502", "我的");
        MyBarActivity empty = launch(MyBarActivity.class);
        // With no followed cafes the tv_nodata stub is absent from the layout until the reply
        // arrives. No adapter is ever set on the list.
        waitFor("stub", () -> empty.findViewById(R.id.tv_nodata) != null);
        assertEquals("暂无关注网咖", text(empty.getWindow().getDecorView(), R.id.tv_nodata));
        assertNull(((RecyclerView) empty.findViewById(R.id.xrv_myBar)).getAdapter());

        // The stored token is replaced by one the server rejects. The screen must start
        // LoginActivity, finish itself and leave the stored token as "".
        UserSpUtils.putString(app(), "token", "expired");
        MyBarActivity expired = launch(MyBarActivity.class);
        waitForStarted(LoginActivity.class);
        assertTrue(expired.isFinishing());
        assertEquals("", UserSpUtils.getString(app(), "token"));
    }
}
