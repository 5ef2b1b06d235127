/*
 * Tests booking a companion on PayDetailActivity and the steps after payment, against the test
 * server from ServerTestBase. bookScreen opens the companion's profile and taps its book button,
 * so PayDetailActivity gets the Intent the app itself builds. Alipay results are set through
 * PayTaskSwitch; WeChat requests are counted from the opensdk's log lines, and their results are
 * handed to WXPayEntryActivity by the test. PaySuccessActivity asks the server for the room of the
 * order in AppConstants.bill_orderid, so tests mark that order paid first with server.markPaid.
 * PayTaskSwitch and bill_orderid are static and are reset after each test.
 */
package com.mimefen.lsj.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTaskSwitch;
import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.order.OrderFragmentTest;
import com.mimefen.lsj.ui.team.beauty.BeautyInfoActivity;
import com.mimefen.lsj.ui.team.master.MasterInfoActivity;
import com.mimefen.lsj.widget.HelperDialog;
import com.mimefen.lsj.widget.PayDialog;
import com.mimefen.lsj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PayDetailActivityTest extends ServerTestBase {

    /**
     * Both values are static, so a paid switch or an order id left set would change the outcome of
     * the next test.
     */
    @After
    public void unpaid() {
        PayTaskSwitch.setPaid(false);
        AppConstants.bill_orderid = null;
    }

    private PayDetailActivity book(String peiwanId) {
        return bookScreen(peiwanId).get();
    }

    /** Opens the companion's profile as the list screens do (id in AppConstants) and taps 一起玩. */
    private ActivityController<PayDetailActivity> bookScreen(String peiwanId) {
        // An id starting with "1" takes the beauty profile and beauty_id; any other id takes the
        // master profile and master_id.
        final boolean beauty = peiwanId.startsWith("1");
        if (beauty) {
            AppConstants.beauty_id = peiwanId;
        } else {
            AppConstants.master_id = peiwanId;
        }
        final View info = (beauty ? launch(BeautyInfoActivity.class) : launch(MasterInfoActivity.class)).getWindow().getDecorView();
        // The book button is tapped only once the profile's name is filled, that is after the
        // profile reply has arrived.
        waitFor("profile", () -> !text(info, beauty ? R.id.tv_name_beauty : R.id.tv_name_master).isEmpty());
        click(info.findViewById(R.id.tv_together));
        // The Intent the tap started is launched through a controller, so callers can also drive
        // the pay screen's lifecycle.
        return launchController(PayDetailActivity.class, waitForStarted(PayDetailActivity.class));
    }

    /** Submits a WeChat order and waits until the signed request has gone to the opensdk (no WeChat app here). */
    private PayDialog wechatOrder(PayDetailActivity pay) {
        // The count is taken before the taps, so only a request sent by this submit ends the wait.
        final int sent = wechatRequests();
        click(pay.findViewById(R.id.ll_wechat_od));
        click(pay.findViewById(R.id.btn_submit_od));
        waitFor("wechat request", () -> wechatRequests() > sent);
        // latest returns the newest PayDialog, since a test may submit more than once.
        return latest(PayDialog.class);
    }

    private static int wechatRequests() {
        int n = 0;
        // Each log line under the opensdk's tag that starts with "sendReq" counts as one request
        // sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            n += item.msg.startsWith("sendReq") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void alipayBookingWithinOneToHundredHoursAnswersUnpaid() {
        loginAs("13800000151", "booker");
        PayDetailActivity pay = book("101");
        View root = pay.getWindow().getDecorView();
        assertEquals("昵称：小甜甜", text(root, R.id.tv_name_od));
        assertEquals("30.00", text(root, R.id.tv_price_od));
        // Reducing at 1 hour leaves 1: the count does not go below it.
        click(pay.findViewById(R.id.rl_reduce));
        assertEquals("1", text(root, R.id.tv_nums_od));
        assertEquals("30.00", text(root, R.id.tv_allprice_od));
        // 101 taps from 1 would give 102, but the count stops at 100: 100 × 30.00 = 3000.00, and
        // one reduce gives 99 × 30.00 = 2970.00.
        for (int i = 0; i < 101; i++) {
            click(pay.findViewById(R.id.rl_add));
        }
        assertEquals("100", text(root, R.id.tv_nums_od));
        assertEquals("3000.00", text(root, R.id.tv_allprice_od));
        click(pay.findViewById(R.id.rl_reduce));
        assertEquals("99", text(root, R.id.tv_nums_od));
        assertEquals("2970.00", text(root, R.id.tv_allprice_od));

        // With PayTaskSwitch unpaid, the Alipay result is a failure toast; the dialog's paid
        // button then only closes it, starts no screen and leaves bill_orderid null.
        click(pay.findViewById(R.id.btn_submit_od));
        PayDialog dialog = latest(PayDialog.class);
        waitForToast("支付失败");
        click(dialog.findViewById(R.id.tv_paysuccess));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(AppConstants.bill_orderid);
    }

    @Test
    public void paidAlipayOrderShowsRoomAndHelp() {
        loginAs("13800000152", "booker");
        PayDetailActivity pay = book("201");
        PayTaskSwitch.setPaid(true);
        click(pay.findViewById(R.id.btn_submit_od));
        // A paid Alipay result starts PaySuccessActivity at once, with type "2", the type the
        // order tests use for companion 201.
        Intent success = waitForStarted(PaySuccessActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", success.getStringExtra("type"));
        // The order the payment put in bill_orderid is marked paid before the room screen opens;
        // an unpaid order gets the 订单未支付 toast there instead.
        server.markPaid(AppConstants.bill_orderid);

        final View root = launch(PaySuccessActivity.class, success).getWindow().getDecorView();
        waitFor("room", () -> text(root, R.id.tv_room_paysuccess).equals("房间：9201"));
        assertEquals("昵称：刚枪之神", text(root, R.id.tv_name_paysuccess));
        assertEquals("YY：60020201", text(root, R.id.tv_yy_paysuccess));
        assertEquals("密码：6201", text(root, R.id.tv_password_paysuccess));
        click(root.findViewById(R.id.ll_helper));
        assertTrue(latest(HelperDialog.class).isShowing());
    }

    @Test
    public void wechatPaidTapAsksForThisOrdersRoom() {
        loginAs("13800000153", "booker");
        // bill_orderid is preset to an older order that is already paid, so the tap below only
        // passes if it checks the order just submitted.
        String earlier = OrderFragmentTest.order("102", "1", 1);
        server.markPaid(earlier);
        AppConstants.bill_orderid = earlier;
        PayDetailActivity pay = book("101");

        // The first WeChat order is never paid: its paid tap closes the dialog and starts no
        // screen, although the older order was paid.
        final PayDialog refused = wechatOrder(pay);
        click(refused.findViewById(R.id.tv_paysuccess));
        waitFor("refusal", () -> !refused.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        PayDialog dialog = wechatOrder(pay);
        // Once the second order is marked paid, the tap starts PaySuccessActivity with the room
        // already in the "roombean" extra.
        server.markPaid(AppConstants.bill_orderid);
        click(dialog.findViewById(R.id.tv_paysuccess));
        Intent success = waitForStarted(PaySuccessActivity.class);
        assertNotNull(success.getSerializableExtra("roombean"));
        View root = launch(PaySuccessActivity.class, success).getWindow().getDecorView();
        assertEquals("我在房间等你哦~", text(root, R.id.tv_paysuccess));
        assertEquals("房间：8101", text(root, R.id.tv_room_paysuccess));
        assertEquals("密码：5201", text(root, R.id.tv_password_paysuccess));
    }

    @Test
    public void wechatResultScreenAndUnpaidRoomRequest() {
        loginAs("13800000154", "booker");
        PayDetailActivity pay = book("101");
        PayDialog dialog = wechatOrder(pay);

        WXPayEntryActivity entry = Robolectric.setupActivity(WXPayEntryActivity.class);
        // errCode -2 is the WeChat SDK's user-cancel code: the entry screen shows the cancel toast
        // and its fail layout.
        entry.onResp(resp(-2));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_fail).getVisibility());
        click(entry.findViewById(R.id.rl_cancel));
        assertTrue(entry.isFinishing());
        // The cancelled order is still unpaid, so the dialog's paid tap starts nothing.
        click(dialog.findViewById(R.id.tv_paysuccess));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        entry = Robolectric.setupActivity(WXPayEntryActivity.class);
        // errCode 0 shows the success layout and its button opens PaySuccessActivity, but the
        // server never marked the order paid, so that screen shows the 订单未支付 toast.
        entry.onResp(resp(0));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_success).getVisibility());
        click(entry.findViewById(R.id.rl_cancel));
        Intent success = waitForStarted(PaySuccessActivity.class);
        launch(PaySuccessActivity.class, success);
        waitForToast("订单未支付");

        // The same Intent with an expired token sends the user to LoginActivity from the room
        // screen.
        AppConstants.token = "expired";
        launch(PaySuccessActivity.class, success);
        waitForStarted(LoginActivity.class);
    }

    /**
     * Builds a PayResp that carries only the given errCode.
     */
    private static PayResp resp(int code) {
        PayResp resp = new PayResp();
        resp.errCode = code;
        return resp;
    }

    /**
     * Walks every dialog shown so far and keeps the last one of the type, so it returns the newest
     * such dialog, or null when none was shown.
     */
    private static <T extends Dialog> T latest(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                found = type.cast(d);
            }
        }
        return found;
    }

    @Test
    public void roomScreenStopsLoadingWithoutAConnectionAndClosesItsSocket() {
        loginAs("13800000155", "booker");
        // The order is made and marked paid directly, so the room screen can be opened without
        // going through the pay screen.
        AppConstants.bill_orderid = OrderFragmentTest.order("201", "2", 1);
        server.markPaid(AppConstants.bill_orderid);
        Intent intent = new Intent(app(), PaySuccessActivity.class).putExtra("type", "2");
        System.setProperty("lsj.socket", "127.0.0.1:1");
        launch(PaySuccessActivity.class, intent);
        waitForLoadingToEnd();

        // With the server's real WebSocket port the same Intent loads room 9201, and destroying
        // the screen must close its socket.
        System.setProperty("lsj.socket", "127.0.0.1:" + server.wsPort());
        ActivityController<PaySuccessActivity> success = launchController(PaySuccessActivity.class, intent);
        View root = success.get().getWindow().getDecorView();
        waitFor("room", () -> text(root, R.id.tv_room_paysuccess).equals("房间：9201"));
        destroyClosesTheSocket(success);
    }

    @Test
    public void paidTapAfterTheConnectionDropsStillAsksForTheRoom() {
        loginAs("13800000156", "booker");
        ActivityController<PayDetailActivity> pay = bookScreen("101");
        PayDialog dialog = wechatOrder(pay.get());
        server.markPaid(AppConstants.bill_orderid);
        // The server drops the first room request; the test waits for that, and a second paid tap
        // asks again and gets the room.
        server.hangUpOn("get_room_password");
        click(dialog.findViewById(R.id.tv_paysuccess));
        waitForHangUp();
        click(dialog.findViewById(R.id.tv_paysuccess));
        assertNotNull(waitForStarted(PaySuccessActivity.class).getSerializableExtra("roombean"));

        // Two sockets are open while the pay screen lives; destroying it must leave one.
        waitForSockets(2);
        pay.pause().stop().destroy();
        waitForSockets(1);
    }
}
