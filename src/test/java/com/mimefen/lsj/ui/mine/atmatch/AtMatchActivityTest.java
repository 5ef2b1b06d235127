/*
 * Tests the followed-matches screen, whose first fragment lists online matches and whose second
 * lists nearby ones, each a paged list with a heart on every row. Follows are seeded straight on
 * the test server with follow_game, and the screen is then reached through the mine tab. Rows open
 * the match detail with ids set in AppConstants, and hearts unfollow and remove the row. With
 * seven follows the first page shows six rows, a scroll loads the seventh, and a further scroll
 * ends with the all-loaded toast. Dropped connections must end the spinner and still let the next
 * tap work.
 */
package com.mimefen.lsj.ui.mine.atmatch;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class AtMatchActivityTest extends ServerTestBase {
    /**
     * Set by open and read by list and the stub checks, so each test calls open first.
     */
    private AtMatchActivity activity;

    @Test
    public void followedMatchesOpenAndTheHeartUnfollows() {
        final String token = loginAs("13800000451", "at");
        // Online follows use game_online 1 with netcafe 0; nearby ones use 2 with a netcafe id.
        follow(token, "1001", "1", "0");
        follow(token, "1003", "1", "0");
        follow(token, "2001", "2", "2");
        open();
        final RecyclerView online = list(0, 2);
        RecyclerView nearby = list(1, 1);
        assertEquals("单人SOLO王者赛", text(row(online, 0), R.id.tv_match_online));
        assertEquals("已关注", text(row(online, 0), R.id.tv_attention));
        assertEquals("极光电竞馆（海岸城店）", text(row(nearby, 0), R.id.tv_netcafe));

        click(row(nearby, 0));
        waitForStarted(MatchDetailActivity.class);
        // Tapping a row copies its game id, type and netcafe id into AppConstants before the
        // detail starts.
        assertEquals("2001", AppConstants.game_id);
        assertEquals("2", AppConstants.type);
        assertEquals("2", AppConstants.netcafe_id);

        click(row(online, 0).findViewById(R.id.ll_attention));
        waitForToast("已取消关注");
        // Unfollowing removes the row on screen, and the server's own list shrinks too, checked by
        // calling get_follow_game directly.
        assertEquals(1, online.getAdapter().getItemCount());
        assertEquals("线上四排挑战赛", text(row(online, 0), R.id.tv_match_online));
        assertEquals(1, send("get_follow_game", "token", token, "game_online", "1", "page", "1")
                .getAsJsonArray("my_follow_game_list").size());
        click(row(nearby, 0).findViewById(R.id.ll_attention));
        // Unfollowing the only nearby row leaves that list with zero rows.
        waitForRows(nearby, 0);
        assertEquals(0, send("get_follow_game", "token", token, "game_online", "2", "page", "1")
                .getAsJsonArray("my_follow_game_list").size());
    }

    @Test
    public void noFollowsLastPageAndExpiredSession() {
        String token = loginAs("13800000452", "at");
        for (String id : new String[]{"1001", "1002", "1003", "1004", "1005", "1006", "1007"}) {
            follow(token, id, "1", "0");
        }
        open();
        final RecyclerView online = list(0, 6);
        // Nothing nearby is followed, so that fragment shows its no-data text in place of rows.
        waitFor("nearby stub", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView stub = activity.findViewById(R.id.tv_nodata2);
                return stub != null && stub.isShown() && stub.getText().toString().equals("暂无关注赛事\n快去首页关注吧~");
            }
        });
        // The first scroll loads the seventh row; the second finds no more rows and raises the
        // all-loaded toast.
        online.scrollBy(0, 10000);
        waitForRows(online, 7);
        online.scrollBy(0, 10000);
        waitForToast("全部加载完毕~");

        // With an expired token the screen's first load sends the user to login.
        AppConstants.token = "expired";
        launch(AtMatchActivity.class);
        waitForStarted(LoginActivity.class);
    }

    /** On each list: a load-more and an unfollow whose connection drops; the unfollow again. */
    @Test
    public void droppedConnectionsEndTheSpinnerAndTheHeartStillUnfollows() {
        String token = loginAs("13800000453", "at");
        // Pairs of game id and netcafe id. Alongside them the loop follows online games 1001 to
        // 1007, because "100" + (i / 2 + 1) runs from 1 to 7, so each list opens with six rows and
        // has a second page.
        String[] nearbyGames = {"2001", "1", "2002", "1", "2003", "3", "2004", "4", "2005", "5", "2006", "1", "2009", "6"};
        for (int i = 0; i < nearbyGames.length; i += 2) {
            follow(token, "100" + (i / 2 + 1), "1", "0");
            follow(token, nearbyGames[i], "2", nearbyGames[i + 1]);
        }
        open();
        for (RecyclerView list : new RecyclerView[]{list(0, 6), list(1, 6)}) {
            // The server is told to hang up on the next get_follow_game, so the load-more fails
            // and waitForHangUp waits for that drop.
            server.hangUpOn("get_follow_game");
            list.scrollBy(0, 10000);
            waitForHangUp();
            server.hangUpOn("follow_game");
            click(list.getChildAt(0).findViewById(R.id.ll_attention));
            waitForHangUp();
            // The same heart tapped again after the drop must still unfollow, leaving five of the
            // six rows.
            click(list.getChildAt(0).findViewById(R.id.ll_attention));
            waitForRows(list, 5);
        }
    }

    /**
     * Seeds a follow on the server directly, bypassing the UI; status 2 is the value these tests
     * send to follow.
     */
    private void follow(String token, String game, String online, String netcafe) {
        send("follow_game", "token", token, "game_id", game, "game_online", online,
                "netcafe_id", netcafe, "status", "2");
    }

    private void open() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_bottom_mine));
        click(main.findViewById(R.id.ll_match_attention));
        // The intent the mine tab started is passed to launch, so the activity gets the same
        // extras.
        activity = launch(AtMatchActivity.class, waitForStarted(AtMatchActivity.class));
    }

    /**
     * Fragment 0 is the online list and 1 the nearby list, and both layouts use the same
     * RecyclerView id; the call blocks until that many rows appear.
     */
    private RecyclerView list(int index, final int rows) {
        final RecyclerView list = activity.getSupportFragmentManager().getFragments().get(index)
                .getView().findViewById(R.id.xrv_match_online);
        waitForRows(list, rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
