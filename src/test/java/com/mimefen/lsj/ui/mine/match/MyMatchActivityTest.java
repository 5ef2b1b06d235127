/*
 * Tests the my-matches screen, whose two fragments show online and nearby records of matches the
 * user entered, one month at a time picked by a month toggle. Entries are seeded on the test
 * server with game_enter, and the screen is then reached through the mine tab. The month checks
 * count my_game_list replies in the Robolectric log and expect two per switch. Paging to the end,
 * an expired token and a dropped page are also checked.
 */
package com.mimefen.lsj.ui.mine.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

public class MyMatchActivityTest extends ServerTestBase {
    /**
     * Set by open; tab, stub and list read their fragments from it.
     */
    private MyMatchActivity activity;

    @Test
    public void recordsOfTheChosenMonthOpenTheMatch() {
        String token = loginAs("13800000441", "rec");
        enter(token, "1002", "1", "0");
        enter(token, "1001", "1", "0");
        enter(token, "2001", "2", "1");
        open();
        RecyclerView online = list(0, 2);
        RecyclerView nearby = list(1, 1);
        // Online rows show the title and a subtitle joined by two spaces; row 1 is game 1002, as
        // its click below shows.
        assertEquals("线上四排挑战赛  每周六晚场", text(row(online, 0), R.id.tv_match_online));
        assertEquals("线上双排积分赛  积分前十进决赛", text(row(online, 1), R.id.tv_match_online));
        assertEquals("报名成功", text(row(online, 0), R.id.tv_signup_online));
        assertEquals("星际网咖（科技园店）", text(row(nearby, 0), R.id.tv_netcafe));

        click(row(nearby, 0));
        waitForStarted(MatchDetailActivity.class);
        assertEquals("2001", AppConstants.game_id);
        assertEquals("2", AppConstants.type);
        assertEquals("1", AppConstants.netcafe_id);
        click(row(online, 1));
        waitForStarted(MatchDetailActivity.class);
        assertEquals("1002", AppConstants.game_id);
        assertEquals("1", AppConstants.type);

        // next month, last month: nothing signed up, the lists are emptied under the stub; back to this month
        View first = row(online, 0);
        String[] labels = {"下月赛事", "上月赛事", "当月赛事"};
        for (int i = 0; i < labels.length; i++) {
            // Replies so far; each toggle must add exactly two, one for each fragment.
            final int before = replies();
            // The toggle goes to next month, then last month, then back to this month, and the
            // label changes at once, before any reply.
            click(activity.findViewById(R.id.ll_month));
            assertEquals(labels[i], text(activity.getWindow().getDecorView(), R.id.tv_month));
            waitFor(labels[i], new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return replies() == before + 2;
                }
            });
            // Only the two months with no entries show the no-data stub, in both fragments.
            assertEquals(i < 2, stub(0, R.id.tv_nodata));
            assertEquals(i < 2, stub(1, R.id.tv_nodata));
            if (i == 0) {
                assertEquals(0, count(online));
                assertEquals(0, count(nearby));
                // A tap where the old first row stood must start nothing, so no stale row is left
                // under the stub.
                tap(tab(0), first);
                assertNull(shadowOf(app()).getNextStartedActivity());
            }
        }
        // Back on this month, the online list holds its two records again.
        assertEquals(2, list(0, 2).getAdapter().getItemCount());
        assertEquals("线上四排挑战赛  每周六晚场", text(row(list(0, 2), 0), R.id.tv_match_online));
    }

    @Test
    public void emptyMonthLastPageAndExpiredSession() {
        enterSevenNearby(loginAs("13800000442", "rec"));
        open();
        final RecyclerView nearby = list(1, 6);
        waitFor("online stub", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stub(0, R.id.tv_nodata);
            }
        });
        nearby.scrollBy(0, 10000);
        waitForRows(nearby, 7);
        nearby.scrollBy(0, 10000);
        waitForToast("全部加载完毕~");

        AppConstants.token = "expired";
        launch(MyMatchActivity.class);
        waitForStarted(LoginActivity.class);
    }

    @Test
    public void droppedPageEndsTheSpinner() {
        enterSevenNearby(loginAs("13800000443", "rec"));
        open();
        // The online fragment has no entries, so its stub must show before paging the nearby list.
        waitFor("online stub", () -> stub(0, R.id.tv_nodata));
        // The server hangs up on the next my_game_list, so the nearby list's second page fails.
        server.hangUpOn("my_game_list");
        list(1, 6).scrollBy(0, 10000);
        waitForHangUp();
    }

    private void enterSevenNearby(String token) {
        // Pairs of game id and netcafe id: seven nearby entries, so the list shows six and then a
        // seventh on page two.
        String[] games = {"2001", "1", "2002", "1", "2003", "3", "2004", "4", "2005", "5", "2006", "1", "2009", "6"};
        for (int i = 0; i < games.length; i += 2) {
            enter(token, games[i], "2", games[i + 1]);
        }
    }

    /**
     * Counts logged responses that mention my_game_list, telling how many month queries have been
     * answered.
     */
    private static int replies() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("response: ")) {
            n += item.msg.contains("\"my_game_list\"") ? 1 : 0;
        }
        return n;
    }

    /** A finger tap on the tab at the place of the row. */
    private void tap(View tab, View row) {
        long t = SystemClock.uptimeMillis();
        // x is the row's horizontal centre and y its vertical centre within the parent, the place
        // where the old row was drawn.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down at the same point makes a tap rather than a drag.
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs any click the tap posted before the caller checks for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enter(String token, String game, String online, String netcafe) {
        send("game_enter", "token", token, "game_id", game, "game_online", online,
                "netcafe_id", netcafe);
    }

    private void open() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_bottom_mine));
        click(main.findViewById(R.id.ll_mymatch));
        activity = launch(MyMatchActivity.class, waitForStarted(MyMatchActivity.class));
    }

    private View tab(int index) {
        Fragment f = activity.getSupportFragmentManager().getFragments().get(index);
        // Fails fast if the fragment order changes: index 0 must be the online fragment and 1 the
        // nearby one.
        assertTrue(index == 0 ? f instanceof OnlineRecordFm : f instanceof NearbyRecordFm);
        return f.getView();
    }

    private boolean stub(int index, int id) {
        View v = tab(index).findViewById(id);
        // A view that is missing counts as no stub.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    private RecyclerView list(int index, final int rows) {
        final RecyclerView list = tab(index).findViewById(R.id.xrv_match_online);
        waitForRows(list, rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
