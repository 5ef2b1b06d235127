package com.mimefen.lsj.ui.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.order.OrderFragmentTest;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Helpers shared by the companion screens' tests. */
public abstract class TeamTestBase extends ServerTestBase {
    /** The app's start with a stored session, showing the team tab. */
    protected View openTeamTab(String phone) {
        loginAs(phone, "队友");
        View root = launch(MainActivity.class).getWindow().getDecorView();
        click(root.findViewById(R.id.ll_bottom_team));
        return root;
    }

    /** Launches the screen that the app has just started, with the app's Intent. */
    protected <T extends Activity> ActivityController<T> follow(Class<T> type) {
        return launchController(type, waitForStarted(type));
    }

    /** Leaves the screen for another one and comes back, as Back from a started screen does. */
    protected static void leaveAndReturn(ActivityController<?> controller) {
        controller.pause().stop().restart().resume();
    }

    /**
     * Scrolls a list of six rows on while the server hangs up on the list command, then scrolls
     * again: the same page is asked for and the seventh row comes.
     */
    protected void loadMoreAfterAHangUp(RecyclerView rows, String command) {
        server.hangUpOn(command);
        rows.scrollBy(0, 5000);
        waitForHangUp();
        waitFor("the lost page again", () -> {
            rows.scrollBy(0, -10);
            rows.scrollBy(0, 5000);
            return count(rows) == 7;
        });
    }

    /**
     * Opens a list screen of seven rows: a page lost with the connection loads on the next scroll,
     * a return shows page one again, and leaving closes the socket.
     */
    protected <T extends Activity> void listSurvivesAHangUpAndAReturn(Class<T> type, int listId, String command) {
        ActivityController<T> list = launchController(type, new Intent(app(), type));
        RecyclerView rows = list.get().findViewById(listId);
        waitForRows(rows, 6);
        loadMoreAfterAHangUp(rows, command);
        returnReloadsFromPageOne(list, rows);
        destroyClosesTheSocket(list);
    }

    /** Leaves and returns to a list of seven rows: page one shows again and load-more goes on. */
    protected void returnReloadsFromPageOne(ActivityController<?> list, RecyclerView rows) {
        rows.scrollToPosition(0);
        leaveAndReturn(list);
        waitForRows(rows, 6);
        rows.scrollBy(0, 5000);
        waitForRows(rows, 7);
    }

    /**
     * On an open profile with reviews: a follow and a review like whose connection drops close
     * the loading dialog, and the follow tapped next and the like tapped again reach the server.
     */
    protected void tapsAfterDroppedConnectionsGoThrough(View root, String likes) {
        View review = ((RecyclerView) root.findViewById(R.id.rv_comment)).getChildAt(0);
        server.hangUpOn("follow_peiwan");
        click(root.findViewById(R.id.ll_attention));
        waitForHangUp();
        server.hangUpOn("comment_good");
        click(review.findViewById(R.id.ll_dianzan_comment));
        waitForHangUp();
        click(root.findViewById(R.id.ll_attention));
        waitForToast("已关注");
        click(review.findViewById(R.id.ll_dianzan_comment));
        waitForText(review, R.id.tv_dianzan_comment, likes);
    }

    /**
     * On an open profile without reviews: a review the user writes while away shows on return,
     * and leaving the profile closes its socket.
     */
    protected void reviewMadeWhileAwayShowsOnReturn(ActivityController<?> profile, String peiwanId, String type) {
        View root = profile.get().getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.ll_out_comment).getVisibility());
        String order = OrderFragmentTest.order(peiwanId, type, 1);
        server.markPaid(order);
        send("comment_bill", "token", AppConstants.token, "bill_orderid", order, "comment_content", "很耐心", "comment_score", "5");
        leaveAndReturn(profile);
        waitForRows((RecyclerView) root.findViewById(R.id.rv_comment), 1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_out_comment).getVisibility());
        destroyClosesTheSocket(profile);
    }

    protected void waitForText(final View root, final int id, final String expected) {
        waitFor(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(root, id));
            }
        });
    }

    protected static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Loading dialogs shown so far: every request the screens send shows one first. */
    protected static int requestsShown() {
        return ShadowDialog.getShownDialogs().size();
    }

    protected String media(String path) {
        return "http://127.0.0.1:" + server.httpPort() + "/media/" + path;
    }

    /** Collects the players the app creates; every data source plays for ten seconds. */
    protected static List<MediaPlayer> players() {
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(10000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
        return players;
    }
}
