/*
 * Robolectric tests of the home tab inside MainActivity, run against the test server that
 * ServerTestBase provides. Each test logs in, builds MainActivity through the controller kept in
 * `main`, and waits until the live list holds an exact row count. It then reads labels, turns the
 * banner ViewPager and taps pages or rows, checking which activity gets started and which
 * AppConstants fields the tap set. Pausing and resuming the controller makes the tab reload, which
 * the tests use to pick up a new district from AppConstants.searchQu and to time server replies
 * and hang-ups. closeMain tears the controller down after every test.
 */
package com.mimefen.lsj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.beauty.BeautyActivity;
import com.mimefen.lsj.ui.team.beauty.BeautyInfoActivity;
import com.mimefen.lsj.ui.team.master.MasterActivity;
import com.mimefen.lsj.ui.team.master.MasterInfoActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

public class MatchCoreFragmentTest extends ServerTestBase {
    /**
     * Shared by the helpers, the tests and closeMain; tests pause and resume it to make the tab
     * reload at a chosen moment.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // A test may already have destroyed the activity, or the app may have finished it, so a
        // lifecycle step that throws a RuntimeException is swallowed rather than failing the test.
        try {
            main.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // finished by the app
        }
    }

    /** Starts the app at MainActivity (home tab) and waits for that many live videos. */
    View startHome(int live) {
        // setup() drives the activity through create, start and resume before waiting, so the
        // first home request is already under way.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return waitForHome(main.get().getWindow().getDecorView(), live);
    }

    /** Waits for a home reply with that many live videos. */
    View waitForHome(final View root, final int live) {
        // Polled through waitFor until it returns true; the count must match exactly, so a reply
        // with another count keeps it waiting (6 rows for the default city, 5 after the district
        // change in these tests).
        waitFor(live + " live videos", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = root.findViewById(R.id.rv_ing_home);
                // The adapter is null until the first reply builds it, so it is checked before the
                // count is read.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == live;
            }
        });
        return root;
    }

    static ViewPager pager(View root) {
        // The banner's first child is taken to be the ViewPager; the cast throws
        // ClassCastException if that child is anything else.
        return (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
    }

    /** Turns the banner to that page and returns it. */
    View page(View root, int position) {
        ViewPager pager = pager(root);
        // Passing false jumps straight to the page, and idling the main looper lets the pager lay
        // it out before its children are searched.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager also keeps neighbouring pages as children, so the current page is the one
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test when no laid-out child sits at the scroll offset.
        throw new AssertionError("no page " + position);
    }

    /** Turns the banner to that page and taps it. */
    void tapPage(View root, int position) {
        click(page(root, position));
    }

    static String title(RecyclerView list, int row) {
        // row is an index among laid-out children, not an adapter position, so it only reaches
        // rows already on screen.
        return text(list.getChildAt(row), R.id.tv_video);
    }

    @Test
    public void homeShowsCityBannerAndVideoRows() {
        loginAs("13800000011", "home");
        View root = startHome(6);
        assertEquals("深圳市", text(root, R.id.tv_location));
        assertEquals(5, pager(root).getAdapter().getCount());
        RecyclerView live = root.findViewById(R.id.rv_ing_home);
        RecyclerView replay = root.findViewById(R.id.rv_history_home);
        // waitForHome only watches the live list, so the replay list's count is checked here on
        // its own.
        assertEquals(6, replay.getAdapter().getItemCount());
        assertEquals("四排挑战赛直播中", title(live, 0));
        assertEquals("南山网咖赛直播", title(live, 1));
        assertEquals("上周四排联赛回放", title(replay, 0));
        assertEquals("海岸城上周赛回放", title(replay, 1));

        // Tapping the second replay row must start VideoActivity with that row's video URL on the
        // test server's HTTP port.
        click(replay.getChildAt(1));
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/media/news9.mp4",
                waitForStarted(VideoActivity.class).getStringExtra("url"));
    }

    @Test
    public void bannerPagesOpenTheirScreens() {
        loginAs("13800000012", "banner");
        View root = startHome(6);
        // Pages 0 to 4 of the default city each open a different screen and set different
        // AppConstants fields, so every tap is followed by its own screen and field check.
        tapPage(root, 0);
        waitForStarted(AboutBarActivity.class);
        assertEquals("2001", AppConstants.game_id);
        tapPage(root, 1);
        GetNetcafeBean cafe = (GetNetcafeBean) waitForStarted(InternetBarActivity.class).getSerializableExtra("getnetcafe");
        assertEquals("星际网咖（科技园店）", cafe.getNetcafe_info().getNetcafe_name());
        tapPage(root, 2);
        waitForStarted(MatchDetailActivity.class);
        assertEquals("1", AppConstants.type);
        assertEquals("1001", AppConstants.game_id);
        tapPage(root, 3);
        waitForStarted(BeautyActivity.class);
        assertEquals("2", AppConstants.beauty_type);
        tapPage(root, 4);
        assertTrue(waitForStarted(VideoActivity.class).getStringExtra("url").endsWith("/media/ad6.mp4"));

        // The city picker's district takes effect on return: Guangzhou's banner has the other kinds.
        AppConstants.searchQu = "天河区";
        // Pausing and resuming stands in for coming back from the city picker; the reload for the
        // new district brings the live list to 5 rows, which waitForHome(root, 5) waits for.
        main.pause().resume();
        waitForHome(root, 5);
        assertEquals("天河区", text(root, R.id.tv_location));
        assertEquals(5, pager(root).getAdapter().getCount());
        tapPage(root, 1);
        waitForStarted(MasterInfoActivity.class);
        assertEquals("201", AppConstants.master_id);
        tapPage(root, 3);
        waitForStarted(MasterActivity.class);
        assertEquals("3", AppConstants.master_type);
        tapPage(root, 4);
        waitForStarted(BeautyInfoActivity.class);
        assertEquals("110", AppConstants.beauty_id);
    }

    @Test
    public void cafeBannerOpensBesideReloadsAndAfterAHangUp() {
        loginAs("13800000014", "cafe");
        View root = startHome(6);
        // The cafe's reply lands while the tab is paused: the video lists keep their rows.
        page(root, 1).performClick();
        main.pause();
        waitForStarted(InternetBarActivity.class);
        assertEquals(6, count((RecyclerView) root.findViewById(R.id.rv_ing_home)));
        assertEquals(6, count((RecyclerView) root.findViewById(R.id.rv_history_home)));

        // Tapped while the reload is on its way, so the reload's reply comes first.
        View cafe = page(root, 1);
        main.resume();
        cafe.performClick();
        waitForStarted(InternetBarActivity.class);

        // The server hangs up on the next reload; a tap then reconnects and still opens the cafe.
        server.hangUpOn(AppConstants.homeUrl_sk);
        // The hang-up is armed before pause and resume, so the request the reload sends is the one
        // that gets dropped.
        main.pause().resume();
        waitForHangUp();
        page(root, 1).performClick();
        waitForStarted(InternetBarActivity.class);

        // A cafe tap whose connection drops is not sent again when the tab reconnects.
        server.hangUpOn(AppConstants.getNetcafeInfoUrl_sk);
        page(root, 1).performClick();
        waitForHangUp();
        // Two pause and resume cycles, each waited out, give the tab two chances to resend the
        // dropped cafe request; the null check shows that no activity was started by either.
        main.pause().resume();
        waitForLoadingToEnd();
        main.pause().resume();
        waitForLoadingToEnd();
        assertNull(shadowOf(app()).getNextStartedActivity());

        destroyClosesTheSocket(main);
    }

    @Test
    public void homeWithoutValidSessionOpensLogin() {
        // A token is stored without calling loginAs, so the first home request carries an invalid
        // session; the test expects login to open, MainActivity to finish and the stored token to
        // be emptied.
        UserSpUtils.putString(app(), "token", "stale");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitForStarted(LoginActivity.class);
        assertTrue(main.get().isFinishing());
        assertEquals("", UserSpUtils.getString(app(), "token"));
    }
}
