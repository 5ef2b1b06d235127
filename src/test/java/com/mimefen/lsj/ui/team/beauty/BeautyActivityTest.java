/*
 * Tests BeautyActivity, the beauty companion list, against the test server. From the team tab a
 * category is chosen and the list opened; tests that launch it directly set
 * AppConstants.beauty_type first. Rows come in pages of six, and a tapped row puts its id in
 * AppConstants.beauty_id before opening the profile. A row's voice icon plays a sample through
 * MediaPlayer, whose players are collected by players(). An expired session opens login.
 */
package com.mimefen.lsj.ui.team.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.TeamTestBase;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

public class BeautyActivityTest extends TeamTestBase {

    @Test
    public void teamTabListsTheChosenCategoryPagedAndOpensAProfile() {
        View tab = openTeamTab("13800000031");
        // Choosing sound shows its marker and hides the skill marker; skill is then chosen before
        // opening the list.
        click(tab.findViewById(R.id.tv_sound));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_sound).getVisibility());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.iv_skill).getVisibility());
        click(tab.findViewById(R.id.tv_skill));
        click(tab.findViewById(R.id.tv_call_beauty));
        BeautyActivity list = follow(BeautyActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.xrv_beauty_team);
        waitForRows(rows, 6);
        // Opened with skill, the list is titled 女神助教 and its first row is companion 小甜甜 of type
        // 技术系.
        assertEquals("女神助教", text(list.getWindow().getDecorView(), R.id.tv_top));
        View first = rows.getChildAt(0);
        assertEquals("小甜甜", text(first, R.id.tv_name));
        assertEquals("120", text(first, R.id.tv_dianzan));
        assertEquals("技术系", text(first, R.id.tv_type));

        rows.scrollBy(0, 5000);
        waitForRows(rows, 7);
        rows.scrollBy(0, 5000);
        waitForToast("全部加载完毕~");
        assertEquals(7, count(rows));
        assertEquals("奶茶", text(rows.getChildAt(rows.getChildCount() - 1), R.id.tv_name));

        // Tapping the last row, 奶茶, starts BeautyInfoActivity with beauty_id set to "107".
        click(rows.getChildAt(rows.getChildCount() - 1));
        waitForStarted(BeautyInfoActivity.class);
        assertEquals("107", AppConstants.beauty_id);
    }

    @Test
    public void voiceIconStartsAndStopsTheSample() {
        List<MediaPlayer> players = players();
        loginAs("13800000032", "声音");
        AppConstants.beauty_type = "2";
        BeautyActivity list = launch(BeautyActivity.class);
        RecyclerView rows = list.findViewById(R.id.xrv_beauty_team);
        waitForRows(rows, 2);
        assertEquals("声优系", text(rows.getChildAt(0), R.id.tv_type));

        // A first tap creates one player and plays the row's wav from the test server; a second
        // tap releases it (END) without creating another player.
        click(rows.getChildAt(0).findViewById(R.id.ic_sound));
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource(media("pw108.wav")), shadowOf(players.get(0)).getDataSource());
        click(rows.getChildAt(0).findViewById(R.id.ic_sound));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(1, players.size());

        // Each sample lasts 10 seconds, so after 11 idle seconds this second player has stopped on
        // its own; the next tap releases it and plays a third one.
        click(rows.getChildAt(0).findViewById(R.id.ic_sound));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(players.get(1).isPlaying());
        click(rows.getChildAt(0).findViewById(R.id.ic_sound));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        assertTrue(players.get(2).isPlaying());
    }

    @Test
    public void aPageLostWithTheConnectionLoadsAgainAndAReturnReloadsFromPageOne() {
        loginAs("13800000034", "翻页");
        AppConstants.beauty_type = "1";
        // beauty_type "1" lists 技术系 rows, which the server pages with "call_peiwan_beauty".
        listSurvivesAHangUpAndAReturn(BeautyActivity.class, R.id.xrv_beauty_team, "call_peiwan_beauty");
    }

    @Test
    public void expiredSessionOpensLogin() {
        loginAs("13800000033", "过期");
        // With the token expired before the list loads, the list starts LoginActivity, finishes,
        // and the stored token is cleared to an empty string.
        AppConstants.token = "expired";
        AppConstants.beauty_type = "1";
        BeautyActivity list = launch(BeautyActivity.class);
        waitForStarted(LoginActivity.class);
        assertTrue(list.isFinishing());
        assertEquals("", UserSpUtils.getString(app(), "token"));
    }
}
