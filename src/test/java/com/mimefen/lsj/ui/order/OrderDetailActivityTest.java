/*
 * Tests the order detail screen, opened with an order id extra, which fills its fields from a
 * socket query and logs an HTTP reply. For paid orders it offers a comment dialog with five stars
 * and a 200-character counter. Orders are created with OrderFragmentTest.order and marked paid on
 * the test server. The tests cover an unpaid order, an unknown id, expired tokens on load and on
 * submit, a dropped submit that can be sent again, and closing the socket on destroy.
 */
package com.mimefen.lsj.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.widget.CommentDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends ServerTestBase {

    /** Opens the detail as an OrderAdapter row does. */
    private OrderDetailActivity open(String orderId) {
        // The bill_orderid extra is the only input these tests give the screen.
        Intent intent = new Intent(app(), OrderDetailActivity.class);
        intent.putExtra("bill_orderid", orderId);
        final OrderDetailActivity detail = launch(OrderDetailActivity.class, intent);
        // The order number appears only after the reply, so non-empty text marks the load as done.
        waitFor("detail", () -> !text(detail.getWindow().getDecorView(), R.id.tv_order_number).isEmpty());
        return detail;
    }

    @Test
    public void unpaidOrderDetail() {
        loginAs("13800000154", "buyer");
        // The third argument 2 comes back as the two-hour duration shown below.
        String id = OrderFragmentTest.order("101", "1", 2);
        OrderDetailActivity detail = open(id);
        View root = detail.getWindow().getDecorView();
        assertEquals("女神助教", text(root, R.id.tv_pw));
        assertEquals("女神助教·小甜甜", text(root, R.id.tv_type));
        assertEquals("60.00元", text(root, R.id.tv_price));
        assertEquals("2小时", text(root, R.id.tv_time));
        // Only the length of the creation time, ten characters, is checked, so the test does not
        // depend on the day it runs.
        assertEquals(10, text(root, R.id.tv_create_time).length());
        assertEquals(id, text(root, R.id.tv_order_number));
        // An unpaid order hides both the comment button and the comment block.
        assertEquals(View.GONE, root.findViewById(R.id.btn_comment).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_all_comment).getVisibility());
        // The HTTP reply is logged under onSuccess_oda and must contain the order id.
        waitFor("http reply", () -> !ShadowLog.getLogsForTag("onSuccess_oda").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("onSuccess_oda").get(0).msg.contains(id));
    }

    @Test
    public void leavingTheDetailClosesItsSocket() {
        loginAs("13800000159", "buyer");
        Intent intent = new Intent(app(), OrderDetailActivity.class);
        intent.putExtra("bill_orderid", OrderFragmentTest.order("101", "1", 1));
        ActivityController<OrderDetailActivity> controller = launchController(OrderDetailActivity.class, intent);
        destroyClosesTheSocket(controller);
    }

    @Test
    public void unknownOrderAndExpiredSession() {
        loginAs("13800000157", "buyer");
        Intent intent = new Intent(app(), OrderDetailActivity.class);
        // An id the server does not know gets its not-found toast.
        intent.putExtra("bill_orderid", "LSJ0");
        launch(OrderDetailActivity.class, intent);
        waitForToast("订单不存在");

        // The same intent is reused with a real order, so only the expired token differs.
        intent.putExtra("bill_orderid", OrderFragmentTest.order("101", "1", 1));
        AppConstants.token = "expired";
        launch(OrderDetailActivity.class, intent);
        waitForStarted(LoginActivity.class);
    }

    @Test
    public void reviewCompletedOrder() {
        loginAs("13800000155", "buyer");
        String id = OrderFragmentTest.order("201", "2", 1);
        // Marking the order paid makes the comment button appear.
        server.markPaid(id);
        final OrderDetailActivity detail = open(id);
        View root = detail.getWindow().getDecorView();
        assertEquals("大神助教", text(root, R.id.tv_pw));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_comment).getVisibility());
        click(root.findViewById(R.id.btn_comment));
        final CommentDialog dialog = latest(CommentDialog.class);
        click(dialog.findViewById(R.id.tv_submit));
        // Empty text is refused with a toast and the dialog stays open.
        assertEquals("评论不能为空~", ShadowToast.getTextOfLatestToast());
        // Tapping the fourth star sets a rating of four, checked later as four ic_x2 stars and one
        // ic_x.
        click(dialog.findViewById(R.id.iv_x4));
        EditText input = dialog.findViewById(R.id.et_comment);
        input.setText(new String(new char[250]).replace('\0', 'a'));
        // The counter shows characters left: 250 letters exceed the 200 limit and read 0/200,
        // while four characters give 200 - 4 = 196.
        assertEquals("0/200", text(dialog.getWindow().getDecorView(), R.id.tv_nums));
        input.setText("很有耐心");
        assertEquals("196/200", text(dialog.getWindow().getDecorView(), R.id.tv_nums));
        click(dialog.findViewById(R.id.tv_submit));
        waitForToast("评价成功~");
        // A successful submit closes the dialog, hides the button and shows the comment on the
        // screen.
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, root.findViewById(R.id.btn_comment).getVisibility());
        assertEquals("很有耐心", text(root, R.id.tv_comment));

        // Reopening reads the stored comment and stars back from the server.
        View again = open(id).getWindow().getDecorView();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_all_comment).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_comment).getVisibility());
        assertEquals("很有耐心", text(again, R.id.tv_comment));
        int[] stars = {R.id.iv_x1, R.id.iv_x2, R.id.iv_x3, R.id.iv_x4, R.id.iv_x5};
        for (int i = 0; i < 5; i++) {
            ImageView star = again.findViewById(stars[i]);
            assertEquals(i < 4 ? R.mipmap.ic_x2 : R.mipmap.ic_x, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void untouchedStarsRateFiveAndExpiredSessionOnSubmit() {
        loginAs("13800000158", "buyer");
        String id = OrderFragmentTest.order("101", "1", 1);
        server.markPaid(id);
        View root = open(id).getWindow().getDecorView();
        click(root.findViewById(R.id.btn_comment));
        CommentDialog dialog = latest(CommentDialog.class);
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("好");
        // The real token is kept so it can be put back for the retry.
        String token = AppConstants.token;
        AppConstants.token = "expired";
        click(dialog.findViewById(R.id.tv_submit));
        waitForStarted(LoginActivity.class);

        AppConstants.token = token;
        // The server hangs up on the next comment request, so that submit fails.
        server.hangUpOn(AppConstants.commentBillUrl_sk);
        click(dialog.findViewById(R.id.tv_submit));
        waitForHangUp();
        // The same dialog submits again after the drop and succeeds.
        click(dialog.findViewById(R.id.tv_submit));
        waitForToast("评价成功~");
        View again = open(id).getWindow().getDecorView();
        // No star was tapped here, so all five show ic_x2: the untouched rating is five.
        for (int star : new int[]{R.id.iv_x1, R.id.iv_x2, R.id.iv_x3, R.id.iv_x4, R.id.iv_x5}) {
            assertEquals(R.mipmap.ic_x2, shadowOf(((ImageView) again.findViewById(star)).getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Returns the last shown dialog of the type, or null if there is none; each later match
     * overwrites an earlier one.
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
}
