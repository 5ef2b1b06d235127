/*
 * Checks the free-team hall list with free_type "2". After six rows load, one page fetch is made
 * while lsj.http points at a dead address. Scrolling again must then bring a seventh row, and
 * coming back must reload from page one.
 */
package com.mimefen.lsj.ui.team.free;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.team.TeamTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class FreeTeamActivityTest extends TeamTestBase {

    @Test
    public void aFailedPageLoadsAgainAndAReturnReloadsFromPageOne() {
        loginAs("13800000071", "开黑");
        AppConstants.free_type = "2";
        ActivityController<FreeTeamActivity> hall = launchController(FreeTeamActivity.class, new Intent(app(), FreeTeamActivity.class));
        RecyclerView rows = hall.get().findViewById(R.id.xrv_free_team);
        waitForRows(rows, 6);
        String http = System.getProperty("lsj.http");
        // Port 1 on loopback normally has no listener. The saved address is put back only after
        // loading ends, so the second attempt and the return run with the original setting.
        System.setProperty("lsj.http", "http://127.0.0.1:1/");
        rows.scrollBy(0, 5000);
        waitForLoadingToEnd();
        System.setProperty("lsj.http", http);
        rows.scrollBy(0, -10);
        rows.scrollBy(0, 5000);
        waitForRows(rows, 7);

        returnReloadsFromPageOne(hall, rows);
    }
}
