package com.mimefen.lsj.ui.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.ui.MainActivity;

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
        waitFor("no loading", () -> !loading());
        rows.scrollBy(0, -10);
        rows.scrollBy(0, 5000);
        waitForRows(rows, 7);
    }

    /** Leaves and returns to a list of seven rows: page one shows again and load-more goes on. */
    protected void returnReloadsFromPageOne(ActivityController<?> list, RecyclerView rows) {
        rows.scrollToPosition(0);
        leaveAndReturn(list);
        waitForRows(rows, 6);
        rows.scrollBy(0, 5000);
        waitForRows(rows, 7);
    }

    /** Destroys a screen that holds the only open socket; the socket closes with it. */
    protected void destroyClosesTheSocket(ActivityController<?> screen) {
        waitForSockets(1);
        screen.pause().stop().destroy();
        waitForSockets(0);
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
