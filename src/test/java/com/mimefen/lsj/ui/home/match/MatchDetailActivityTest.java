/*
 * Tests the match detail screen, opened through MatchScreens with the type, game id and cafe id
 * that a match row sets in AppConstants. The tests check the rule tab's texts, a countdown matched
 * against the start time in RuleFragment's CheckGEnterBean argument, and switching tabs. Others
 * cover sharing through a chooser, a failed connection, an expired token, and that destroying the
 * screen stops both the socket and the countdown. The countdown checks measure real wall-clock
 * time, so idleFor sleeps between runs of the main looper.
 */
package com.mimefen.lsj.ui.home.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.check_game_enter.CheckGEnterBean;
import com.mimefen.lsj.ui.home.match.detail.RuleFragment;
import com.mimefen.lsj.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

public class MatchDetailActivityTest extends MatchScreens {

    /**
     * Turns the four countdown labels into seconds; for example 1 day, 2 h, 3 min and 4 s give
     * 86400 + 7200 + 180 + 4 = 93784. Long.parseLong throws if any label is not a plain number.
     */
    private static long shownSeconds(View root) {
        return Long.parseLong(text(root, R.id.tv_day)) * 86400 + Long.parseLong(text(root, R.id.tv_hour)) * 3600
                + Long.parseLong(text(root, R.id.tv_minute)) * 60 + Long.parseLong(text(root, R.id.tv_second));
    }

    /** Idles the main looper for that long. */
    private static void idleFor(long millis) throws InterruptedException {
        // The looper is run every 50 ms until the wall-clock deadline, so ticks posted during the
        // wait get executed.
        long until = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void cafeMatchShowsCountdownSettingsRulesAwardsAndCafes() throws Exception {
        loginAs("13800000019", "detail");
        // Type "2" with cafe id "1" opens a cafe match, which has the cafe tab; the online test
        // below uses type "1".
        ActivityController<MatchDetailActivity> screen = openDetailScreen("2", "2001", "1");
        MatchDetailActivity detail = screen.get();
        View root = detail.getWindow().getDecorView();
        assertEquals("比赛模式：经典模式\n比赛地图：海岛\n每队人数按赛制组队", text(root, R.id.tv_persons_top));
        assertTrue(text(root, R.id.tv_rule_top).startsWith("1. 比赛开始前30分钟签到\n2. "));
        assertEquals("已报名人数：48", text(root, R.id.tv_persons_rule));
        assertEquals("立即报名", text(root, R.id.tv_signup_rule));
        assertEquals("冠军：奖金1000元\n亚军：奖金500元\n季军：奖金200元", text(root, R.id.tv_reward));

        CheckGEnterBean bean = null;
        // Reads the start time from RuleFragment's arguments; if no RuleFragment is found, bean
        // stays null and the next line throws.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof RuleFragment) {
                bean = (CheckGEnterBean) f.getArguments().getSerializable("CheckGEnterBean");
            }
        }
        // The pattern carries no time zone, so the start time is parsed in the JVM's default zone.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getGame_info().getGame_starttime()).getTime();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_countdown).getVisibility());
        long shown = shownSeconds(root);
        // Allows 2 seconds of slack between the label being set and this check; for example, a
        // start 100000 s away with 99999 shown passes.
        assertTrue(Math.abs((start - System.currentTimeMillis()) / 1000 - shown) <= 2);
        idleFor(1500);
        // After 1.5 s of ticks, the shown value must have dropped by at least one second.
        assertTrue(shownSeconds(root) < shown);

        ViewPager pages = root.findViewById(R.id.vp_match_detail);
        assertEquals(3, pages.getAdapter().getCount());
        // The cafe tab is page index 2 and the nearby tab page index 1 of the three.
        click(root.findViewById(R.id.ll_bar));
        assertEquals(2, pages.getCurrentItem());
        click(root.findViewById(R.id.ll_nearby_detail));
        assertEquals(1, pages.getCurrentItem());

        // Leaving closes the socket and stops the countdown (a tick already on its way may land).
        destroyClosesTheSocket(screen);
        // The reading is taken only after one idle window, so a tick posted just before destroy
        // has already landed; the second window must leave the value unchanged.
        idleFor(1500);
        shown = shownSeconds(root);
        idleFor(1500);
        assertEquals(shown, shownSeconds(root));
    }

    @Test
    public void onlineMatchHasTwoTabsAndAStartedOneNoCountdown() {
        loginAs("13800000020", "started");
        View root = openDetail("1", "1006", "3").getWindow().getDecorView();
        // openDetail set the cafe id to "3", so the empty value shows that an online match clears
        // it.
        assertEquals("", AppConstants.netcafe_id);
        assertEquals(View.GONE, root.findViewById(R.id.ll_bar).getVisibility());
        assertEquals(2, ((ViewPager) root.findViewById(R.id.vp_match_detail)).getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_countdown).getVisibility());
    }

    @Test
    public void shareHandsTheMatchLinkToTheShareSheet() {
        loginAs("13800000021", "share");
        View root = openDetail("2", "2001", "1").getWindow().getDecorView();
        click(root.findViewById(R.id.iv_share));
        clickForToast(waitForDialog(R.id.ll_wechatmoments).findViewById(R.id.ll_wechatmoments), "分享成功");
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("南山网咖四排赛火热报名中", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/share/game/2001", send.getStringExtra(Intent.EXTRA_TEXT));

        // The recorded dialog is cleared so the null check below concerns only the next tap; with
        // no active network, that tap must bring the toast and no dialog.
        ShadowDialog.reset();
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        clickForToast(root.findViewById(R.id.iv_share), "当前网络不可用，请检查网络");
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedConnectionEndsTheLoadingAndShareWaitsForTheMatch() {
        loginAs("13800000023", "offline");
        // The lsj.socket property gets an address on port 1, which normally refuses connections;
        // the loading must still end, and a share tap then shows no dialog.
        System.setProperty("lsj.socket", "127.0.0.1:1");
        // The ids are set directly instead of through openDetail, because openDetail waits for a
        // rule tab that never fills here.
        AppConstants.type = "1";
        AppConstants.game_id = "1001";
        MatchDetailActivity detail = launch(MatchDetailActivity.class);
        waitForLoadingToEnd();
        ShadowDialog.reset();
        click(detail.findViewById(R.id.iv_share));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredTokenOpensLoginAndCloses() {
        loginAs("13800000022", "expired");
        // The token is overwritten after login, so the detail request meets an expired session;
        // the test expects login to open, the screen to finish and no toast to be shown.
        AppConstants.token = "expired";
        AppConstants.type = "1";
        AppConstants.game_id = "1001";
        MatchDetailActivity detail = launch(MatchDetailActivity.class);
        waitForStarted(LoginActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
