/*
 * Tests the screen that lists all live or all replay videos, opened from the home tab's "more"
 * links or launched directly with a type extra. Each test waits for the grid to reach an exact row
 * count, then scrolls to its end to fetch the next page. It checks titles, the VideoActivity URLs
 * that rows open, the toast shown after the last page, a dropped first request and an expired
 * session. The field `main` is set only by openMore, which replayListAndExpiredSession calls
 * before reading it.
 */
package com.mimefen.lsj.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

public class MoreVideoActivityTest extends ServerTestBase {
    /**
     * Set by openMore and read at the end to check that an expired session also finishes the home
     * activity.
     */
    private MainActivity main;

    /** Opens the home tab and taps one of its "more" links. */
    View openMore(int link) {
        main = launch(MainActivity.class);
        final View home = main.getWindow().getDecorView();
        // The link is tapped only after the first home reply has built the live list's adapter; no
        // row count is needed.
        waitFor("home", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) home.findViewById(R.id.rv_ing_home)).getAdapter() != null;
            }
        });
        click(home.findViewById(link));
        Intent intent = waitForStarted(MoreVideoActivity.class);
        // The Intent captured from the tap is relaunched as a real activity, so the screen gets
        // exactly the extras the home tab put in it.
        return launch(MoreVideoActivity.class, intent).getWindow().getDecorView();
    }

    /** Waits until the grid (header included) holds that many rows. */
    RecyclerView waitForGrid(View root, final int rows) {
        final RecyclerView grid = root.findViewById(R.id.xrv_video);
        waitForRows(grid, rows);
        return grid;
    }

    static void scrollToEnd(RecyclerView grid) {
        // A scroll far beyond any content lands on the last row, which is what makes the grid ask
        // for the next page.
        grid.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveVideosPageWithHeaderUntilLastPage() {
        loginAs("13800000031", "more");
        View root = openMore(R.id.tv_ing_more);
        assertEquals("全部赛事直播", text(root, R.id.tv_top));
        RecyclerView grid = waitForGrid(root, 6);
        View header = grid.getChildAt(0);
        assertEquals("四排挑战赛直播中", text(header, R.id.tv_video));
        assertEquals("线上四排挑战赛正在直播", text(header, R.id.tv_about_video));
        assertEquals("南山网咖赛直播", text(grid.getChildAt(1), R.id.tv_video));
        click(header.findViewById(R.id.iv_video));
        assertTrue(waitForStarted(VideoActivity.class).getStringExtra("url").endsWith("/news1.mp4"));
        click(grid.getChildAt(1));
        assertTrue(waitForStarted(VideoActivity.class).getStringExtra("url").endsWith("/news2.mp4"));

        scrollToEnd(grid);
        // Page 2 adds one row, taking the grid from 6 to 7.
        waitForGrid(root, 7);
        assertEquals("夜猫子双排赛直播", text(grid.getChildAt(grid.getChildCount() - 1), R.id.tv_video));
        // The grid is still at its end, so it asks for page 3, which is past total_page.
        waitForToast("全部加载完毕~");
        // The count is still 7 after the toast, so the request past the last page added nothing.
        assertEquals(7, grid.getAdapter().getItemCount());
    }

    @Test
    public void hangUpEndsTheLoadingAndOneSocketServesThePagesTillLeaving() {
        loginAs("13800000033", "hang");
        Intent intent = new Intent(app(), MoreVideoActivity.class).putExtra("type", "1");
        // Armed before the first launch, so that screen's first list request is dropped; the
        // second launch with the same Intent then loads normally.
        server.hangUpOn(AppConstants.getMoreVideolistUrl_sk);
        launch(MoreVideoActivity.class, intent);
        waitForHangUp();

        // A controller is kept for the second screen so destroyClosesTheSocket can end it after
        // page 2 has loaded on it (6 rows, then 7).
        ActivityController<MoreVideoActivity> more = launchController(MoreVideoActivity.class, intent);
        View root = more.get().getWindow().getDecorView();
        scrollToEnd(waitForGrid(root, 6));
        waitForGrid(root, 7);
        destroyClosesTheSocket(more);
    }

    @Test
    public void replayListAndExpiredSession() {
        loginAs("13800000032", "replay");
        View root = openMore(R.id.tv_history_more);
        assertEquals("全部赛事回放", text(root, R.id.tv_top));
        assertEquals("上周四排联赛回放", text(waitForGrid(root, 6).getChildAt(0), R.id.tv_video));

        // Overwriting the in-memory token makes the next page request, sent by the scroll below,
        // carry a stale session.
        AppConstants.token = "stale";
        scrollToEnd((RecyclerView) root.findViewById(R.id.xrv_video));
        waitForStarted(LoginActivity.class);
        assertEquals("", UserSpUtils.getString(app(), "token"));
        assertTrue(main.isFinishing());
    }
}
