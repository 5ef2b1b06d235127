/*
 * Exercises the rules tab of the match detail page against the test server. It covers signing up
 * for an online match and for a cafe match, the ticket dialog each shows, the already-signed-up
 * and deadline-passed cases, and a refused token on sign-up. It also covers posting comments,
 * including the first comment on a match with none, and liking a comment once. The hang-up test
 * makes the server drop one kind of request at a time and checks that each drop ends the loading
 * state. It then checks that the two sockets the page holds are both closed once the activity is
 * destroyed.
 */
package com.mimefen.lsj.ui.home.match.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.home.match.MatchScreens;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.mine.match.MyMatchActivity;
import com.mimefen.lsj.ui.mine.match.OnlineRecordFm;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class RuleFragmentTest extends MatchScreens {

    /**
     * Returns the whole window of a freshly opened detail page, in which the rules tab views are
     * looked up by id.
     */
    private View openRules(String type, String gameId, String netcafeId) {
        return openDetail(type, gameId, netcafeId).getWindow().getDecorView();
    }

    /**
     * The conditions are checked in this order on purpose. With no adapter, or with no child laid
     * out, getChildAt(0) returns null, and reading its text would throw instead of letting the
     * wait poll again.
     */
    private void waitFirstComment(final RecyclerView comments, final String content) {
        waitFor("comment " + content, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comments.getAdapter() != null && comments.getChildCount() > 0
                        && text(comments.getChildAt(0), R.id.tv_content_comment).equals(content);
            }
        });
    }

    @Test
    public void signingUpShowsTheTicketAndTheMatchIsInMyMatches() {
        loginAs("13800000023", "ticket");
        View root = openRules("1", "1001", "0");
        click(root.findViewById(R.id.ll_signup_rule));
        // The ticket dialog is found by its password text view.
        Dialog ticket = waitForDialog(R.id.tv_password);
        String shown = text(ticket.getWindow().getDecorView(), R.id.tv_password);
        // The pattern fixes the room number and all of the surrounding text, but accepts any two
        // digits for the month and for the day, so the assertion holds whatever date the server
        // sends. The shown text is passed as the message so that a failure prints it.
        assertTrue(shown, shown.matches("您获得\\d\\d月\\d\\d日线上四排挑战赛门票，比赛房间号8866，密码将在开赛前30分钟通过系统消息发送，请准时参加！"));
        click(ticket.findViewById(R.id.tv_confirm));
        assertFalse(ticket.isShowing());
        // After the dialog is confirmed, the sign-up button shows the room line, the count reads
        // 87, and the button's background is the app's red.
        assertEquals("比赛房间号8866，密码将在开赛前30分钟通过系统消息发送", text(root, R.id.tv_signup_rule));
        assertEquals("已报名人数：87", text(root, R.id.tv_persons_rule));
        assertEquals(ContextCompat.getColor(app(), R.color.red),
                ((ColorDrawable) root.findViewById(R.id.ll_signup_rule).getBackground()).getColor());

        // The match must now appear in my matches. The online record fragment is found by type
        // among the activity's fragments, and its list must hold one row naming the match.
        MyMatchActivity mine = launch(MyMatchActivity.class);
        RecyclerView records = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnlineRecordFm) {
                records = f.getView().findViewById(R.id.xrv_match_online);
            }
        }
        waitRows(records, 1);
        assertEquals("线上四排挑战赛  每周六晚场", text(row(records, 0), R.id.tv_match_online));
    }

    @Test
    public void cafeTicketSignedUpDeadlinePassedAndExpiredToken() {
        loginAs("13800000024", "branches");
        View root = openRules("2", "2001", "2");
        click(root.findViewById(R.id.ll_signup_rule));
        Dialog ticket = waitForDialog(R.id.tv_password);
        // A cafe match shows a fixed message in the dialog, with no room number, and the button
        // then shows the signed-up label.
        assertEquals("你已报名成功\n请及时联系网管索取比赛密码", text(ticket.getWindow().getDecorView(), R.id.tv_password));
        click(ticket.findViewById(R.id.tv_confirm));
        assertEquals("已报名", text(root, R.id.tv_signup_rule));

        // Opened again: the server says signed up, and tapping sends nothing (no loading dialog).
        root = openRules("2", "2001", "2");
        assertEquals("已报名", text(root, R.id.tv_signup_rule));
        assertEquals("已报名人数：49", text(root, R.id.tv_persons_rule));
        // Recorded dialogs are cleared so that any dialog opened by the tap, such as a loading
        // one, would make the null check fail. This proves that the tap sends nothing.
        ShadowDialog.reset();
        click(root.findViewById(R.id.ll_signup_rule));
        assertNull(ShadowDialog.getLatestDialog());

        // This is the deadline-passed case: tapping sign-up on match 1006 only answers with a
        // toast.
        root = openRules("1", "1006", "0");
        clickForToast(root.findViewById(R.id.ll_signup_rule), "报名时间已结束~");

        MatchDetailActivity detail = openDetail("1", "1002", "0");
        // The token is swapped after the page has loaded, so only the sign-up request meets the
        // refused session. That request must open login and finish the detail page.
        AppConstants.token = "expired";
        click(detail.findViewById(R.id.ll_signup_rule));
        waitForStarted(LoginActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void commentJoinsTheListAndEmptyIsRefused() {
        loginAs("13800000025", "评论者");
        View root = openRules("2", "2001", "1");
        RecyclerView comments = root.findViewById(R.id.rv_comment);
        waitRows(comments, 6);
        EditText input = root.findViewById(R.id.et_comment);
        // Submitting an empty box only raises a toast, and the list keeps its six rows.
        clickForToast(root.findViewById(R.id.tv_submit), "评论不能为空~");
        input.setText("周六见");
        click(root.findViewById(R.id.tv_submit));
        waitFirstComment(comments, "周六见");
        assertEquals("评论者", text(comments.getChildAt(0), R.id.tv_name_comment));
        // The new comment comes first, with the logged-in name and a one-minute relative time. The
        // adapter's item count is 6 both before and after the post.
        assertEquals("1分钟前", text(comments.getChildAt(0), R.id.tv_time_comment));
        assertEquals(6, comments.getAdapter().getItemCount());

        // A match nobody commented on yet gets its first row.
        root = openRules("1", "1003", "0");
        comments = root.findViewById(R.id.rv_comment);
        // With no comments yet, the list has no adapter at all. Posting one creates the adapter
        // with a single item.
        assertNull(comments.getAdapter());
        ((EditText) root.findViewById(R.id.et_comment)).setText("第一条");
        click(root.findViewById(R.id.tv_submit));
        waitFirstComment(comments, "第一条");
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void hangUpsEndTheLoadingAndLeavingClosesTheSockets() {
        loginAs("13800000030", "hang");
        ActivityController<MatchDetailActivity> detail = openDetailScreen("2", "2001", "1");
        View root = detail.get().getWindow().getDecorView();
        RecyclerView comments = root.findViewById(R.id.rv_comment);
        waitRows(comments, 6);
        // Each hang-up targets one request key: sign-up, then comment, then like, then the check
        // run on resume. The wait after each confirms that the loading state ends even though no
        // reply came.
        server.hangUpOn(AppConstants.gameEnterUrl_sk);
        click(root.findViewById(R.id.ll_signup_rule));
        waitForLoadingToEnd();
        server.hangUpOn(AppConstants.comment_game_sk);
        ((EditText) root.findViewById(R.id.et_comment)).setText("断线了");
        click(root.findViewById(R.id.tv_submit));
        waitForLoadingToEnd();
        server.hangUpOn(AppConstants.comment_game_like_sk);
        click(row(comments, 0).findViewById(R.id.ll_dianzan_comment));
        waitForLoadingToEnd();
        server.hangUpOn(AppConstants.checkGameEnterUrl_sk);
        // The first resume runs the check into the hang-up. The second resume repeats the check
        // after the dropped call.
        detail.pause().resume();
        waitForLoadingToEnd();
        detail.pause().resume();

        // Two sockets are open while the page is up, and a full pause, stop and destroy must close
        // both.
        waitForSockets(2);
        detail.pause().stop().destroy();
        waitForSockets(0);
    }

    @Test
    public void likingACommentCountsOnce() {
        loginAs("13800000026", "like");
        View root = openRules("2", "2001", "1");
        RecyclerView comments = root.findViewById(R.id.rv_comment);
        waitRows(comments, 6);
        final View first = row(comments, 0);
        // Row 0 is the newest comment and shows 1 like. The tap must raise it to 2 and leave the
        // control unclickable, and reopening the page must show both of these from the server.
        assertEquals("周六晚上人多吗", text(first, R.id.tv_content_comment));
        assertEquals("1", text(first, R.id.tv_dianzan_comment));
        click(first.findViewById(R.id.ll_dianzan_comment));
        waitFor("like", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(first, R.id.tv_dianzan_comment).equals("2");
            }
        });
        assertFalse(first.findViewById(R.id.ll_dianzan_comment).isClickable());

        comments = openRules("2", "2001", "1").findViewById(R.id.rv_comment);
        waitRows(comments, 6);
        assertEquals("2", text(row(comments, 0), R.id.tv_dianzan_comment));
        assertFalse(row(comments, 0).findViewById(R.id.ll_dianzan_comment).isClickable());
    }
}
