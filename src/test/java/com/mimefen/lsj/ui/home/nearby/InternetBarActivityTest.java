/*
 * Covers the cafe page, reached from the nearby list or from the home banner. It checks the header
 * fields, the four tabs and the pager page each selects, sharing, following a current match, video
 * search and playback, the activity poster, and the specs tab with its photo viewer. It also
 * covers a cafe with two photos and no videos. Eight of the nine tests reach the page through
 * nearby(), which logs in and sets a location, followed by a tap on a list row. Other tests cover
 * a refused session, a socket address with no server, and the socket count once the page is
 * destroyed.
 */
package com.mimefen.lsj.ui.home.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class InternetBarActivityTest extends CafeTestBase {

    /**
     * Every caller shares this login and the fix from locate(), so the nearby list is ordered by
     * distance from the same point, and row indexes pick the same cafes.
     */
    private NearbyBarActivity nearby() {
        loginAs("13800002701", "网咖");
        locate();
        return launch(NearbyBarActivity.class);
    }

    /**
     * Works like openCafe on row 0, but keeps the controller so that a test can pause, resume and
     * destroy the cafe page.
     */
    private ActivityController<InternetBarActivity> cafePage() {
        RecyclerView cafes = nearby().findViewById(R.id.xrv_nearby_bar);
        waitForRows(cafes, 5);
        click(row(cafes, 0));
        ActivityController<InternetBarActivity> controller = launchController(InternetBarActivity.class, waitForStarted(InternetBarActivity.class));
        waitFor("four tabs", () -> controller.get().getSupportFragmentManager().getFragments().size() >= 4);
        return controller;
    }

    /**
     * The first tap on the search icon opens the search bar, and the second tap submits. The text
     * is filled in between the two taps, after switching to the video tab.
     */
    private void search(InternetBarActivity bar, String text) {
        click(bar.findViewById(R.id.ll_video_bar));
        View page = page(bar, VideoFragment.class);
        click(page.findViewById(R.id.iv_search));
        ((EditText) page.findViewById(R.id.et_search)).setText(text);
        click(page.findViewById(R.id.iv_search));
    }

    @Test
    public void cafePageFromHomeBannerTabsAndShare() {
        loginAs("13800002702", "网咖");
        MainActivity main = launch(MainActivity.class);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner's pager is its first child. The wait lasts until at least two ads are laid
        // out, so that child 1 exists to be tapped.
        waitFor("banner", () -> banner.getChildCount() > 1);
        // the second ad is cafe 1
        click(banner.getChildAt(1));
        InternetBarActivity bar = launch(InternetBarActivity.class, waitForStarted(InternetBarActivity.class));
        View root = bar.getWindow().getDecorView();
        assertEquals("星际网咖（科技园店）", text(root, R.id.tv_top));
        assertEquals("关注会员：128人", text(root, R.id.tv_vips_internetbar));
        assertEquals("深圳市南山区科技园科苑路15号2楼", text(root, R.id.tv_address_internetbar));
        ViewPager pager = bar.findViewById(R.id.vp_bar);
        // Each tab is tapped in turn and paired by index with the pager page it must select: video
        // 1, activity 2, detail 3 and current matches 0.
        int[] tabs = {R.id.ll_video_bar, R.id.ll_activity_bar, R.id.ll_detail_bar, R.id.ll_nowmatch_bar};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            click(bar.findViewById(tabs[i]));
            assertEquals(pages[i], pager.getCurrentItem());
        }

        click(bar.findViewById(R.id.iv_share));
        // The wechat choice starts a chooser that wraps a send intent. The subject must be the
        // cafe name, and the text must end with the share path for cafe 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat));
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("星际网咖（科技园店）", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/netcafe/1"));
        waitForToast("分享成功");
    }

    @Test
    public void currentMatchesFollowAndOpen() {
        NearbyBarActivity nearby = nearby();
        InternetBarActivity bar = openCafe(nearby, 0);
        RecyclerView list = bar.findViewById(R.id.xrv_match_now);
        // The nearest cafe lists three current matches, the first of them not yet followed.
        assertEquals(3, count(list));
        View first = row(list, 0);
        assertEquals("深圳网咖联赛  全市五店联办", text(first, R.id.tv_match_online));
        assertEquals("加关注", text(first, R.id.tv_attention));
        click(first.findViewById(R.id.ll_attention));
        waitForToast("已关注");
        assertEquals("已关注", text(row(list, 0), R.id.tv_attention));
        // Tapping the row stores game 2006 and type 2 in the shared constants for the detail page.
        click(row(list, 0));
        waitForStarted(MatchDetailActivity.class);
        assertEquals("2006", AppConstants.game_id);
        assertEquals("2", AppConstants.type);

        // the follow is the server's: the page opened again shows it
        RecyclerView again = openCafe(nearby, 0).findViewById(R.id.xrv_match_now);
        assertEquals("已关注", text(row(again, 0), R.id.tv_attention));
        assertEquals("加关注", text(row(again, 1), R.id.tv_attention));
    }

    @Test
    public void expiredSessionOnFollowAndReload() {
        RecyclerView cafes = nearby().findViewById(R.id.xrv_nearby_bar);
        waitForRows(cafes, 5);
        click(row(cafes, 0));
        Intent intent = waitForStarted(InternetBarActivity.class);
        // The page is built directly with Robolectric from the started intent, keeping the
        // controller here for pause, resume and destroy.
        ActivityController<InternetBarActivity> controller = Robolectric.buildActivity(InternetBarActivity.class, intent).setup();
        InternetBarActivity bar = controller.get();
        waitFor("four tabs", () -> bar.getSupportFragmentManager().getFragments().size() >= 4);
        // With the token refused, both the follow and the reload on resume must start login, and
        // the cafe page must be finishing.
        AppConstants.token = "expired";
        click(row((RecyclerView) bar.findViewById(R.id.xrv_match_now), 0).findViewById(R.id.ll_attention));
        waitForStarted(LoginActivity.class);
        controller.pause().resume();
        waitForStarted(LoginActivity.class);
        assertTrue(bar.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void failedConnectionsTakeTheLoadingDialogDown() {
        ActivityController<InternetBarActivity> controller = cafePage();
        InternetBarActivity bar = controller.get();
        // The socket is pointed at port 1 of the local host, where no server is listening, so
        // every connection fails. A follow, a search and a resume reload must each still take the
        // loading dialog down.
        System.setProperty("lsj.socket", "127.0.0.1:1");
        click(row((RecyclerView) bar.findViewById(R.id.xrv_match_now), 0).findViewById(R.id.ll_attention));
        waitForLoadingToEnd();
        search(bar, "战术");
        waitForLoadingToEnd();
        controller.pause().resume();
        waitForLoadingToEnd();
    }

    @Test
    public void tabsCloseTheirConnections() {
        ActivityController<InternetBarActivity> controller = cafePage();
        InternetBarActivity bar = controller.get();
        // A follow, a search and a resume each use the page's connections before the page is
        // destroyed. The test then waits for the socket count to settle at 1.
        click(row((RecyclerView) bar.findViewById(R.id.xrv_match_now), 0).findViewById(R.id.ll_attention));
        waitForToast("已关注");
        search(bar, "战术");
        waitForRows((RecyclerView) page(bar, VideoFragment.class).findViewById(R.id.rv_hot_video), 1);
        controller.pause().resume();
        waitForLoadingToEnd();
        controller.pause().stop().destroy();
        waitForSockets(1);
    }

    @Test
    public void videosSearchAndPlay() {
        InternetBarActivity bar = openCafe(nearby(), 0);
        click(bar.findViewById(R.id.ll_video_bar));
        View page = page(bar, VideoFragment.class);
        RecyclerView hot = page.findViewById(R.id.rv_hot_video);
        RecyclerView live = page.findViewById(R.id.xrv_living_match);
        // The nearest cafe has three hot videos and one live match, so the no-data text stays
        // hidden.
        assertEquals(3, count(hot));
        assertEquals("周末决赛精彩集锦", text(row(hot, 0), R.id.tv_video));
        assertEquals(1, count(live));
        assertEquals("今晚积分赛直播", text(row(live, 0), R.id.tv_video));
        assertEquals(View.GONE, page.findViewById(R.id.tv_nodata).getVisibility());

        View search = page.findViewById(R.id.iv_search);
        EditText input = page.findViewById(R.id.et_search);
        // The first tap only reveals the search bar. The second tap, with the box still empty, is
        // refused with a toast.
        click(search);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_search).getVisibility());
        click(search);
        waitForToast("搜索内容不能为空~");
        input.setText("战术");
        click(search);
        waitForRows(hot, 1);
        assertEquals("四排战术教学", text(row(hot, 0), R.id.tv_video));
        // A search with no hits raises a toast and leaves the previous single result in the hot
        // list.
        input.setText("不存在的视频");
        click(search);
        waitForToast("暂无热门视频");
        assertEquals(1, count(hot));

        // Each row starts the video screen with a url that ends in that row's own media file.
        click(row(hot, 0));
        assertTrue(waitForStarted(VideoActivity.class).getStringExtra("url").endsWith("/media/video2.mp4"));
        click(row(live, 0));
        assertTrue(waitForStarted(VideoActivity.class).getStringExtra("url").endsWith("/media/video4.mp4"));
    }

    @Test
    public void activityPoster() {
        InternetBarActivity bar = openCafe(nearby(), 0);
        click(bar.findViewById(R.id.ll_activity_bar));
        ImageView poster = page(bar, ActivityFragment.class).findViewById(R.id.iv_activity_bar);
        // The poster counts as loaded once the image view holds a drawable.
        waitFor("poster", () -> poster.getDrawable() != null);
    }

    @Test
    public void specsPhotosAndBigPicture() {
        InternetBarActivity bar = openCafe(nearby(), 0);
        click(bar.findViewById(R.id.ll_detail_bar));
        View page = page(bar, ConfigureFragment.class);
        // The text block is checked first. Then each view id is compared with the spec string at
        // the same index.
        assertEquals("营业面积800平方米\n电竞区120台机器\n独立包间8间", text(page, R.id.tv_configure1));
        int[] ids = {R.id.tv_cpu, R.id.tv_board, R.id.tv_graphics, R.id.tv_memory, R.id.tv_monitor,
                R.id.tv_keyboard, R.id.tv_mouse, R.id.tv_headset};
        String[] specs = {"i7-9700K", "华硕 Z390-A", "RTX 2070 8G", "16G DDR4", "27寸 144Hz", "机械键盘 青轴",
                "电竞鼠标 16000DPI", "7.1声道耳机"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(specs[i], text(page, ids[i]));
        }
        // The wait lasts until the fourth photo has a drawable before it is tapped. The viewer
        // must then page through all four photos.
        ImageView last = page.findViewById(R.id.iv4);
        waitFor("fourth photo", () -> last.getDrawable() != null);
        click(last);
        BigPicActivity big = launch(BigPicActivity.class, waitForStarted(BigPicActivity.class));
        ViewPager photos = (ViewPager) ((ViewGroup) big.findViewById(R.id.luobo)).getChildAt(0);
        assertEquals(4, photos.getAdapter().getCount());
        // Tapping the viewer's container finishes the viewer.
        click(big.findViewById(R.id.ll));
        assertTrue(big.isFinishing());
    }

    @Test
    public void cafeWithTwoPhotosAndNoVideos() {
        // Row 2 of the nearby list is a cafe with no videos, so the video tab shows its no-data
        // text and hides both list sections.
        InternetBarActivity bar = openCafe(nearby(), 2);
        assertEquals("风暴网咖（宝安中心店）", text(bar.getWindow().getDecorView(), R.id.tv_top));
        View videos = page(bar, VideoFragment.class);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.ll_all_hot).getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.ll_all_living).getVisibility());

        View page = page(bar, ConfigureFragment.class);
        // With two photos, tapping the third slot starts nothing. Tapping the second slot opens
        // the viewer with two pages.
        click(page.findViewById(R.id.iv3));
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(page.findViewById(R.id.iv2));
        BigPicActivity big = launch(BigPicActivity.class, waitForStarted(BigPicActivity.class));
        assertNotNull(big.findViewById(R.id.luobo));
        assertEquals(2, ((ViewPager) ((ViewGroup) big.findViewById(R.id.luobo)).getChildAt(0)).getAdapter().getCount());
    }
}
