/*
 * Drives the order tab of MainActivity against the test server from ServerTestBase. Each test logs
 * in, books orders through the same Alipay request the pay screen sends, then opens the tab and
 * checks its rows, paging, reloads and session handling. Orders are listed newest first in pages
 * of six. A scroll past the end asks for the next page and, once nothing is left, shows the
 * 全部加载完毕~ toast. Leaving the tab and coming back shows page one again.
 */
package com.mimefen.lsj.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.api.Api;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderFragmentTest extends ServerTestBase {

    /** Books hours of a companion as PayDetailActivity's Alipay request does; the order stays unpaid. */
    public static String order(String peiwanId, String type, int hours) {
        // toBlocking().single() holds the test thread until the single reply arrives and throws if
        // the call fails, so the order exists on the server before any screen is opened.
        return Api.getInstance().getAlipay(AppConstants.token, peiwanId, type, String.valueOf(hours))
                .toBlocking().single().getOut_trade_no();
    }

    @Test
    public void ordersOfThisMonthPageAndOpenDetail() {
        loginAs("13800000153", "buyer");
        // The oldest order: companion 201, type "2", 3 hours. The six 101 orders booked after it
        // fill page one and leave this one for load-more.
        String first = order("201", "2", 3);
        for (int i = 1; i <= 6; i++) {
            order("101", "1", i);
        }
        MainActivity main = launch(MainActivity.class);
        final View root = main.getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bottom_order));
        final RecyclerView list = root.findViewById(R.id.xrv_order);
        // Page one holds six rows, so the seventh and oldest order is not shown yet.
        waitForRows(list, 6);
        // Newest first: row 0 is the 6-hour order with companion 101. At the 30.00 hourly price
        // the profile tests show, 6 × 30.00 gives ￥180.00.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("游戏指导：女神助教", text(row, R.id.tv_order));
        assertEquals("￥180.00", text(row, R.id.tv_price_order));
        assertEquals("训练时长：6小时", text(row, R.id.tv_ptime_order));
        assertEquals(new SimpleDateFormat("时间：MM月dd日").format(new Date()), text(row, R.id.tv_time_order));

        // A scroll far larger than the list reaches its end and starts the load-more for page two.
        list.scrollBy(0, 100000);
        waitForRows(list, 7);
        // A row appended by load-more may not be laid out yet, so the test scrolls to it and waits
        // before reading it.
        list.scrollToPosition(6);
        waitFor("last row laid out", () -> list.getLayoutManager().findViewByPosition(6) != null);
        View last = list.getLayoutManager().findViewByPosition(6);
        assertEquals("游戏指导：大神助教", text(last, R.id.tv_order));
        // ￥240.00 for the 3 hours with companion 201, that is 80.00 an hour.
        assertEquals("￥240.00", text(last, R.id.tv_price_order));
        // A second scroll at the end finds no more orders and shows the toast instead of adding
        // rows.
        list.scrollBy(0, 100000);
        waitForToast("全部加载完毕~");

        // Tapping the last row opens OrderDetailActivity with that row's order number in
        // "bill_orderid", here the one the 201 booking returned.
        click(last);
        Intent detail = waitForStarted(OrderDetailActivity.class);
        assertEquals(first, detail.getStringExtra("bill_orderid"));

        list.scrollToPosition(0);
        click(root.findViewById(R.id.ll_bottom_mine));
        // Booked while the mine tab shows, so this order can only appear through the reload on
        // return.
        order("102", "1", 1);
        click(root.findViewById(R.id.ll_bottom_order));
        waitFor("reload on return", () -> {
            View top = list.getLayoutManager().findViewByPosition(0);
            // The reload is done once row 0 shows ￥35.00, the new 1-hour order with companion 102.
            return top != null && "￥35.00".equals(text(top, R.id.tv_price_order));
        });
        // Only page one is shown after the reload: six rows, although the account now has eight
        // orders.
        assertEquals(6, count(list));
    }

    /**
     * Both reload branches: the first orders after an empty visit, and a reload after paging to
     * the end; then a page still on its way when the tab is left is appended.
     */
    @Test
    public void returningToTheTabPagesOnFromPageOne() {
        loginAs("13800000157", "buyer");
        MainActivity main = launch(MainActivity.class);
        final View root = main.getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bottom_order));
        // A first visit with no orders shows the tv_nodata stub instead of the list.
        waitFor("no-data stub", () -> root.findViewById(R.id.tv_nodata) != null);
        click(root.findViewById(R.id.ll_bottom_mine));
        for (int i = 1; i <= 7; i++) {
            order("101", "1", i);
        }
        // Seven orders now exist, booked while the tab was left; the return must pick them up.
        click(root.findViewById(R.id.ll_bottom_order));
        RecyclerView list = root.findViewById(R.id.xrv_order);
        waitForRows(list, 6);
        list.scrollBy(0, 100000);
        waitForRows(list, 7);
        list.scrollBy(0, 100000);
        waitForToast("全部加载完毕~");

        // Return after paging to the end: page one shows again, and load-more works from there.
        list.scrollToPosition(0);
        click(root.findViewById(R.id.ll_bottom_mine));
        click(root.findViewById(R.id.ll_bottom_order));
        waitForRows(list, 6);
        list.scrollBy(0, 100000);
        waitForRows(list, 7);

        list.scrollToPosition(0);
        click(root.findViewById(R.id.ll_bottom_mine));
        click(root.findViewById(R.id.ll_bottom_order));
        waitForRows(list, 6);
        list.scrollBy(0, 100000);
        // performClick and executePendingTransactions switch tabs at once, while the page-two
        // request from the scroll above is still out; that page must still be appended.
        root.findViewById(R.id.ll_bottom_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitForRows(list, 7);
    }

    /** A load-more whose connection closes before the reply ends its loading and is asked for again; leaving closes the socket. */
    @Test
    public void droppedPageIsAskedForAgain() {
        loginAs("13800000159", "buyer");
        for (int i = 1; i <= 7; i++) {
            order("101", "1", i);
        }
        MainActivity main = launch(MainActivity.class);
        View root = main.getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bottom_order));
        final RecyclerView list = root.findViewById(R.id.xrv_order);
        waitForRows(list, 6);
        // The server drops the connection on the next order-list command instead of answering, so
        // this load-more fails.
        server.hangUpOn(AppConstants.myOrderUrl_sk);
        list.scrollBy(0, 100000);
        waitForHangUp();
        // Scrolling back and idling the main looper lets the failed load-more end before the end
        // of the list is reached again.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The same page is asked for again and brings the seventh row.
        list.scrollBy(0, 100000);
        waitForRows(list, 7);

        // Removing the fragment tagged "order" must close exactly one of the server's open
        // sockets.
        int sockets = server.openSockets();
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("order");
        main.getSupportFragmentManager().beginTransaction().remove(orders).commitNow();
        waitForSockets(sockets - 1);
    }

    @Test
    public void emptyMonthThenExpiredSession() {
        loginAs("13800000156", "buyer");
        MainActivity main = launch(MainActivity.class);
        final View root = main.getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bottom_order));
        waitFor("no-data stub", () -> root.findViewById(R.id.tv_nodata) != null);
        assertEquals("暂无订单", text(root, R.id.tv_nodata));

        click(root.findViewById(R.id.ll_bottom_mine));
        // Returning to the tab with this token starts LoginActivity, clears the stored token to an
        // empty string and finishes MainActivity.
        AppConstants.token = "expired";
        click(root.findViewById(R.id.ll_bottom_order));
        waitForStarted(LoginActivity.class);
        assertEquals("", UserSpUtils.getString(main, "token"));
        assertTrue(main.isFinishing());
    }
}
