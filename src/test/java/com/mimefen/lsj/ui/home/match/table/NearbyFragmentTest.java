/*
 * Checks the cafe-match tab of the match schedule. Opened through the home screen's bar button,
 * the schedule lands on pager page 1, pages its list from six rows to eight, follows a match, and
 * opens that match's detail page, which sets the shared type, game and cafe ids. The hang-up test
 * drops a paging request and a follow request, then checks that the loading ends, that a later
 * follow still goes through, and that destroying the screen closes its sockets. The last test sets
 * a city with no cafe matches and waits for the empty stub.
 */
package com.mimefen.lsj.ui.home.match.table;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.home.match.MatchScreens;
import com.mimefen.lsj.ui.home.match.MatchTableActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class NearbyFragmentTest extends MatchScreens {

    @Test
    public void cafeSchedulePagesFollowsAndOpensAMatch() {
        loginAs("13800000014", "nearby");
        // The intent is the one started by the home screen's button. The launch below therefore
        // opens on whatever page that intent selects, which must be page 1.
        Intent intent = fromHome(R.id.tv_bar_match, MatchTableActivity.class);
        MatchTableActivity table = launch(MatchTableActivity.class, intent);
        assertEquals(1, ((ViewPager) table.findViewById(R.id.vp_match_table)).getCurrentItem());
        RecyclerView list = table.findViewById(R.id.xrv_match_nearby);
        waitRows(list, 6);
        View second = row(list, 1);
        assertEquals("宝安新人赛  新人专场", text(second, R.id.tv_match_online));
        assertEquals("风暴网咖（宝安中心店）", text(second, R.id.tv_netcafe));
        assertEquals("娱乐赛", text(second, R.id.tv_match_type));
        // A follow is confirmed by a toast, and the rebound row shows the followed label.
        clickForToast(second.findViewById(R.id.ll_attention), "已关注");
        assertEquals("已关注", text(row(list, 1), R.id.tv_attention));

        scrollToEnd(list);
        waitRows(list, 8);
        // Toasts are cleared so that the wait can only match the toast raised by the second
        // scroll, which finds no further page after eight rows.
        ShadowToast.reset();
        scrollToEnd(list);
        waitForToast("全部加载完毕~");
        assertEquals("车公庙月赛  已结束", text(row(list, 7), R.id.tv_match_online));

        // Relaunching with the same intent reloads the list from the server, so the followed label
        // on row 1 comes from the server's record.
        list = launch(MatchTableActivity.class, intent).findViewById(R.id.xrv_match_nearby);
        waitRows(list, 6);
        assertEquals("已关注", text(row(list, 1), R.id.tv_attention));
        click(row(list, 1));
        waitForStarted(MatchDetailActivity.class);
        // Tapping row 1 stores type 2, game 2005 and cafe 5 in the shared constants for the detail
        // page.
        assertEquals("2", AppConstants.type);
        assertEquals("2005", AppConstants.game_id);
        assertEquals("5", AppConstants.netcafe_id);
    }

    @Test
    public void hangUpsEndTheLoadingAndLeavingClosesTheSockets() {
        loginAs("13800000016", "hang");
        ActivityController<MatchTableActivity> table = launchController(MatchTableActivity.class,
                new Intent(app(), MatchTableActivity.class).putExtra("pos", "2"));
        RecyclerView list = table.get().findViewById(R.id.xrv_match_nearby);
        waitRows(list, 6);
        server.hangUpOn(AppConstants.nearbyMatchUrl_sk);
        scrollToEnd(list);
        waitForLoadingToEnd();
        server.hangUpOn(AppConstants.attentionMatchUrl_sk);
        click(row(list, 1).findViewById(R.id.ll_attention));
        waitForLoadingToEnd();
        // A follow tapped after the dropped one must still succeed, as its toast shows.
        clickForToast(row(list, 1).findViewById(R.id.ll_attention), "已关注");

        // Two sockets are open while the schedule is up, and destroying the activity must bring
        // the count to zero.
        waitForSockets(2);
        table.pause().stop().destroy();
        waitForSockets(0);
    }

    @Test
    public void cityWithoutCafeMatchesShowsTheEmptyStub() {
        loginAs("13800000015", "beijing");
        // The city is set after login and before launch, so the list is requested for a city with
        // no cafe matches.
        AppConstants.city = "北京市";
        final View root = launch(MatchTableActivity.class).getWindow().getDecorView();
        waitFor("empty stub", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.tv_nodata2) != null;
            }
        });
        assertEquals("暂无赛事", text(root, R.id.tv_nodata2));
    }
}
