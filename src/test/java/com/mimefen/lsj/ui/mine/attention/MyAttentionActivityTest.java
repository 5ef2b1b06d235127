/*
 * Tests the screen of followed companions, whose two fragments list type 1 and type 2 follows in
 * paged lists. Follows are seeded on the test server with follow_peiwan, and the screen is then
 * opened from the mine tab through a kept controller so a test can pause and resume it. Rows open
 * the matching profile with its id in AppConstants. The sound icon plays a voice clip through
 * MediaPlayer, with Robolectric shadows recording each player. Resuming reloads from page one, and
 * a dropped page must end the spinner and be fetched again.
 */
package com.mimefen.lsj.ui.mine.attention;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.beauty.BeautyInfoActivity;
import com.mimefen.lsj.ui.team.master.MasterInfoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MyAttentionActivityTest extends ServerTestBase {
    /**
     * Kept from open so a test can pause and resume the screen; activity is the instance it
     * controls.
     */
    private ActivityController<MyAttentionActivity> controller;
    private MyAttentionActivity activity;

    @Test
    public void followedCompanionsOpenTheirProfilesAndPlayVoice() {
        String token = loginAs("13800000461", "fan");
        follow(token, "101", "1");
        follow(token, "108", "1");
        follow(token, "201", "2");
        open();
        RecyclerView beauties = list(0, 2);
        RecyclerView masters = list(1, 1);
        assertEquals("声优小鱼", text(row(beauties, 0), R.id.tv_name));
        // Row 0 belongs to companion 108, whose voice file is pw108, and row 1 to 101, as the
        // click below shows.
        assertEquals("小甜甜", text(row(beauties, 1), R.id.tv_name));
        assertEquals("刚枪之神", text(row(masters, 0), R.id.tv_name));

        click(row(beauties, 1));
        waitForStarted(BeautyInfoActivity.class);
        assertEquals("101", AppConstants.beauty_id);
        click(row(masters, 0));
        waitForStarted(MasterInfoActivity.class);
        assertEquals("201", AppConstants.master_id);

        // The voice URL uses the test server's HTTP port; registering it with ShadowMediaPlayer as
        // a 3000 ms clip lets the shadow player prepare it without real audio.
        String voice = "http://127.0.0.1:" + server.httpPort() + "/media/pw108.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener records the shadow of every player created, so the test can count players
        // and read their states.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        click(row(beauties, 0).findViewById(R.id.ic_sound));
        waitFor("voice plays", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one player exists and it has started.
                return players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED;
            }
        });
        assertEquals(DataSource.toDataSource(voice), players.get(0).getDataSource());
        // A second tap while playing stops the player and releases it, so its state is END.
        click(row(beauties, 0).findViewById(R.id.ic_sound));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // played to its end, then tapped again: the finished player is released
        click(row(beauties, 0).findViewById(R.id.ic_sound));
        // That third tap made a second player; idling the main looper for 4 s, past the 3000 ms
        // clip, lets it reach PLAYBACK_COMPLETED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(1).getState());
        // Tapping after completion releases the finished player instead of replaying it.
        click(row(beauties, 0).findViewById(R.id.ic_sound));
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    /** Both lists: back on the screen after paging to the end, then a page whose connection drops. */
    @Test
    public void returningReloadsFromPageOneAndADroppedPageEndsTheSpinner() {
        String token = loginAs("13800000463", "fan");
        // Follows 101 to 107 as type 1 and 201 to 207 as type 2, so each list shows six rows and
        // then a seventh on page two.
        for (int i = 1; i <= 7; i++) {
            follow(token, String.valueOf(100 + i), "1");
            follow(token, String.valueOf(200 + i), "2");
        }
        open();
        String[] commands = {"my_peiwan_beauty", "my_peiwan_master"};
        RecyclerView[] lists = {list(0, 6), list(1, 6)};
        for (RecyclerView list : lists) {
            list.scrollBy(0, 10000);
            waitForRows(list, 7);
            list.scrollBy(0, 10000);
            // The final scroll brings no rows, so the test waits for loading to end and then reads
            // the toast directly.
            waitForLoadingToEnd();
            assertEquals("全部加载完毕~", ShadowToast.getTextOfLatestToast());
            list.scrollToPosition(0);
        }
        // Pausing and resuming must reload each list from page one, cutting it back to six rows.
        controller.pause().resume();
        for (RecyclerView list : lists) {
            waitForRows(list, 6);
        }
        for (int i = 0; i < lists.length; i++) {
            // commands and lists share their index: the first list pages with my_peiwan_beauty,
            // the second with my_peiwan_master.
            server.hangUpOn(commands[i]);
            lists[i].scrollBy(0, 10000);
            waitForHangUp();
            // the dropped page 2 is asked for again
            final RecyclerView list = lists[i];
            // Each poll nudges the list up and back to the bottom to ask for another page; it ends
            // when the seventh row arrives.
            waitFor("page 2 again", () -> {
                list.scrollBy(0, -10);
                list.scrollBy(0, 10000);
                return count(list) == 7;
            });
        }
    }

    @Test
    public void noFollowsLastPageAndExpiredSession() {
        String token = loginAs("13800000462", "fan");
        for (String id : new String[]{"101", "102", "103", "104", "105", "106", "107"}) {
            follow(token, id, "1");
        }
        open();
        final RecyclerView beauties = list(0, 6);
        // No type 2 companion is followed, so the second fragment shows its no-data text.
        waitFor("master stub", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView stub = activity.findViewById(R.id.tv_nodata2);
                return stub != null && stub.isShown() && stub.getText().toString().equals("你还没有关注助教哦~");
            }
        });
        beauties.scrollBy(0, 10000);
        waitForRows(beauties, 7);
        beauties.scrollBy(0, 10000);
        waitForToast("全部加载完毕~");

        // With an expired token the screen's first load sends the user to login.
        AppConstants.token = "expired";
        launch(MyAttentionActivity.class);
        waitForStarted(LoginActivity.class);
    }

    private void follow(String token, String peiwan, String type) {
        // Seeds a follow on the server directly; type 1 fills the first list and type 2 the
        // second.
        send("follow_peiwan", "token", token, "peiwan_id", peiwan, "peiwan_type", type);
    }

    private void open() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_bottom_mine));
        click(main.findViewById(R.id.ll_myattention));
        // launchController keeps the controller so lifecycle steps can be driven later; the intent
        // comes from the mine tab's start.
        controller = launchController(MyAttentionActivity.class, waitForStarted(MyAttentionActivity.class));
        activity = controller.get();
    }

    /**
     * Both fragments use the xrv_mybeauty id, so the index alone picks the list; the call blocks
     * until that many rows appear.
     */
    private RecyclerView list(int index, final int rows) {
        final RecyclerView list = activity.getSupportFragmentManager().getFragments().get(index)
                .getView().findViewById(R.id.xrv_mybeauty);
        waitForRows(list, rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
