/*
 * Robolectric tests of the message tab inside MainActivity, run against a test server that serves
 * eight system messages per account. The tests cover read marks and the unread badge on the home
 * tab, swipe-to-delete, guild messages that open a cafe, paging to the last page on one socket,
 * re-asking for a dropped page, an empty inbox and an expired session. openMessages fills the main
 * and root fields, which list(), badge() and every tab click read. It must therefore run first in
 * each test.
 */
package com.mimefen.lsj.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.Callable;

public class MessageFragmentTest extends ServerTestBase {
    /**
     * These fields are set by openMessages and stay null until it runs.
     */
    private MainActivity main;
    private View root;

    @Test
    public void expandingUnreadMarksItReadAndTheBadgeFollows() {
        String token = loginAs("13800000043", "msg");
        // Messages 1 to 6 and 8 are marked read on the server. This leaves message 7 unread, which
        // is row 1 in the list.
        for (String id : new String[]{"1", "2", "3", "4", "5", "6", "8"}) {
            send("read_message_sys", "token", token, "message_id", id);
        }
        openMessages();
        final RecyclerView list = list();
        assertEquals("天际电竞开业", text(row(list, 0), R.id.tv_title_message));
        assertEquals("2小时前", text(row(list, 0), R.id.tv_time_message));
        assertEquals("助教服务上线", text(row(list, 1), R.id.tv_title_message));
        // one unread message left: the home reply shows the badge
        click(root.findViewById(R.id.ll_home));
        // waitLoaded then waits for the loading dialog of the reload to close before rows are
        // used.
        waitFor("badge", badge(View.VISIBLE));
        click(root.findViewById(R.id.ll_bottom_message));
        waitLoaded();

        View detail = row(list, 1).findViewById(R.id.tv_message_detail);
        // The detail expands at once on the card tap, without waiting for the server. The read
        // mark for message 7 is checked by polling the server's own list until index 1 has status
        // "1".
        click(row(list, 1).findViewById(R.id.card));
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("女神助教、大神助教现已开放预约。", text(row(list, 1), R.id.tv_message_detail));
        waitFor("message 7 read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return send("get_message_sys", "token", token, "page", "1")
                        .getAsJsonArray("message_list").get(1).getAsJsonObject().get("status").getAsString().equals("1");
            }
        });
        // The badge only clears after this event is posted on EventBus with "1" and the home tab
        // is shown again.
        EventBus.getDefault().post(new MessageEvent("1"));
        click(root.findViewById(R.id.ll_home));
        waitFor("badge gone", badge(View.GONE));
        click(root.findViewById(R.id.ll_bottom_message));
    }

    @Test
    public void swipeUncoversDeleteWhichRemovesTheMessage() {
        loginAs("13800000044", "msg");
        openMessages();
        final RecyclerView list = list();
        View item = row(list, 0);
        // The swipe scrolls the row's own view sideways to uncover the delete button. The delete
        // must leave five rows and the open socket count back at its value from before the delete.
        swipeLeft(list, item);
        assertTrue(item.getScrollX() > 0);
        int sockets = server.openSockets();
        click(item.findViewById(R.id.delete));
        waitForRows(list, 5);
        waitForSockets(sockets);
        assertEquals("助教服务上线", text(row(list, 0), R.id.tv_title_message));
        // the next guild message still opens its net cafe
        click(row(list, 1).findViewById(R.id.card));
        waitForStarted(InternetBarActivity.class);
        // its read mark goes out 200 ms later; let it be answered before the tab reloads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("read mark answered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("onSuccess_readmessagefm").isEmpty();
            }
        });
        click(root.findViewById(R.id.ll_home));
        click(root.findViewById(R.id.ll_bottom_message));
        // After a reload the first page again has six rows. The deleted message stays gone and the
        // remaining seven still start with 助教服务上线.
        waitForRows(list, 6);
        assertEquals("助教服务上线", text(row(list, 0), R.id.tv_title_message));
    }

    @Test
    public void guildMessageOpensItsNetCafe() {
        loginAs("13800000045", "msg");
        openMessages();
        View item = row(list(), 0);
        click(item.findViewById(R.id.card));
        // A guild message does not expand its detail; the tap opens the cafe instead.
        assertEquals(View.GONE, item.findViewById(R.id.tv_message_detail).getVisibility());
        Intent intent = waitForStarted(InternetBarActivity.class);
        GetNetcafeBean bean = (GetNetcafeBean) intent.getSerializableExtra("getnetcafe");
        assertEquals("天际电竞（体育西店）", bean.getNetcafe_info().getNetcafe_name());

        // tapped again on returning to the tab, before the reloaded page has come
        click(root.findViewById(R.id.ll_home));
        root.findViewById(R.id.ll_bottom_message).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // item is the row view captured before leaving the tab. It is tapped before the reloaded
        // page replaces it, and must still open the cafe.
        item.findViewById(R.id.card).performClick();
        waitForStarted(InternetBarActivity.class);
    }

    @Test
    public void loadMoreReachesTheLastPage() {
        loginAs("13800000046", "msg");
        openMessages();
        final RecyclerView list = list();
        // The first page has six rows and the scroll loads the last two. A further scroll finds no
        // more and shows the end-of-list toast.
        list.scrollBy(0, 10000);
        waitForRows(list, 8);
        list.scrollBy(0, 10000);
        waitForToast("全部加载完毕~");
        assertEquals(8, list.getAdapter().getItemCount());

        // Back on the tab paging starts again; a read mark sent just before the next page is
        // answered first, and the tab is left before that page lands. All on one connection.
        int sockets = server.openSockets();
        list.scrollToPosition(0);
        click(root.findViewById(R.id.ll_home));
        click(root.findViewById(R.id.ll_bottom_message));
        waitForRows(list, 6);
        row(list, 1).findViewById(R.id.card).performClick();
        list.scrollBy(0, 10000);
        root.findViewById(R.id.ll_home).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitForRows(list, 8);
        // Paging, the read mark and leaving the tab must not open a new socket.
        assertEquals(sockets, server.openSockets());

        // Removing the fragment tagged "message" must close exactly one socket, its own.
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentByTag("message")).commitNow();
        waitForSockets(sockets - 1);
    }

    @Test
    public void droppedPageIsAskedForAgain() {
        loginAs("13800000048", "msg");
        openMessages();
        RecyclerView list = list();
        // The server drops the next page request. Scrolling back to the top and down again must
        // ask for that page once more, and the list then reaches all eight rows.
        server.hangUpOn("get_message_sys");
        list.scrollBy(0, 10000);
        waitForHangUp();
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 10000);
        waitForRows(list, 8);
    }

    @Test
    public void noMessagesAndExpiredSession() {
        String token = loginAs("13800000047", "msg");
        // All eight messages are deleted on the server first. openMessages(false) skips waiting
        // for rows, and the empty reply shows as a toast.
        for (int id = 1; id <= 8; id++) {
            send("delete_message_sys", "token", token, "message_id", String.valueOf(id));
        }
        openMessages(false);
        waitForToast("暂无消息~");
        // With a stored token the server rejects, revisiting the tab must start LoginActivity and
        // clear the stored token to "".
        UserSpUtils.putString(app(), "token", "expired");
        click(root.findViewById(R.id.ll_home));
        click(root.findViewById(R.id.ll_bottom_message));
        waitForStarted(LoginActivity.class);
        assertEquals("", UserSpUtils.getString(app(), "token"));
    }

    private void openMessages() {
        openMessages(true);
    }

    /**
     * When rows is true this waits until the list has an adapter with at least one item. Pass
     * false when the inbox is expected to be empty.
     */
    private void openMessages(boolean rows) {
        main = launch(MainActivity.class);
        root = main.getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bottom_message));
        if (rows) {
            waitFor("messages", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    RecyclerView list = list();
                    return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
                }
            });
        }
    }

    private RecyclerView list() {
        return root.findViewById(R.id.xrv_message);
    }

    /**
     * This relies on a dialog having been shown in this test, since getLatestDialog returns null
     * when none has.
     */
    private void waitLoaded() {
        waitFor("reply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /**
     * Builds a poll condition on the visibility of the rl_cue badge, for use with waitFor.
     */
    private Callable<Boolean> badge(final int visibility) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.rl_cue).getVisibility() == visibility;
            }
        };
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out. Only rows
     * currently on screen can be read this way.
     */
    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The swipe starts 20 px in from the row's right edge at its vertical middle. It then makes
     * ten moves of 30 px left, 10 ms apart, and lifts 300 px left at 120 ms. On a 1080 px row that
     * runs from x 1060 to 760.
     */
    private void swipeLeft(RecyclerView list, View item) {
        long t = SystemClock.uptimeMillis();
        float y = item.getTop() + item.getHeight() / 2f;
        float x = item.getWidth() - 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
    }
}
