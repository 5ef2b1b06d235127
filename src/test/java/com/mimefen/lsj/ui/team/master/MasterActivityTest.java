/*
 * Drives the team tab's pro-player path: the tab switch, the far/near filter, then the paged
 * MasterActivity list. The list's rows, its end-of-list toast and the tap through to a profile are
 * checked against the test server's data. A second test checks a page lost with the connection
 * through the shared helper.
 */
package com.mimefen.lsj.ui.team.master;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.team.TeamTestBase;

import org.junit.Test;

public class MasterActivityTest extends TeamTestBase {

    @Test
    public void teamTabListsTheChosenProTypePagedAndOpensAProfile() {
        View tab = openTeamTab("13800000041");
        click(tab.findViewById(R.id.ll_master));
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vp_team)).getCurrentItem());
        // Tapping far shows its marker and hides near's. Near is then tapped again, so it is the
        // last choice made before tv_call_master.
        click(tab.findViewById(R.id.tv_far_master));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_far_master).getVisibility());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.iv_near_master).getVisibility());
        click(tab.findViewById(R.id.tv_near_master));
        click(tab.findViewById(R.id.tv_call_master));
        MasterActivity list = follow(MasterActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.xrv_master_team);
        waitForRows(rows, 6);
        assertEquals("大神助教", text(list.getWindow().getDecorView(), R.id.tv_top));
        View first = rows.getChildAt(0);
        assertEquals("刚枪之神", text(first, R.id.tv_name));
        assertEquals("400", text(first, R.id.tv_dianzan));
        assertEquals("突击手", text(first, R.id.tv_type));
        assertEquals(View.GONE, first.findViewById(R.id.ic_sound).getVisibility());

        rows.scrollBy(0, 5000);
        waitForRows(rows, 7);
        // Six rows came on the first page and one on the second. This scroll must give the
        // end-of-list toast and leave the count at 7, so no third page is shown.
        rows.scrollBy(0, 5000);
        waitForToast("全部加载完毕~");
        assertEquals(7, count(rows));
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("闪电突击", text(last, R.id.tv_name));

        click(last);
        waitForStarted(MasterInfoActivity.class);
        // Tapping the last row leaves its id, 207, in AppConstants.master_id for the profile
        // screen.
        assertEquals("207", AppConstants.master_id);
    }

    @Test
    public void aPageLostWithTheConnectionLoadsAgainAndAReturnReloadsFromPageOne() {
        loginAs("13800000047", "翻页");
        AppConstants.master_type = "1";
        listSurvivesAHangUpAndAReturn(MasterActivity.class, R.id.xrv_master_team, "call_peiwan_master");
    }
}
