/*
 * Checks that pressing back in a room leaves it on the server before the activity finishes. The
 * member count of room 1, read through the call_free list call, must fall from 2 to 1.
 */
package com.mimefen.lsj.ui.team.free;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonElement;
import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.team.TeamTestBase;

import org.junit.Test;

public class RoomActivityTest extends TeamTestBase {

    /** How many members the server counts in duo room 1. */
    private int membersOfRoomOne() {
        // Reads page 1 of room_type "2" rooms and asserts that the first entry is room 1, so the
        // count cannot come from another room.
        JsonElement first = send("call_free", "token", AppConstants.token, "room_type", "2", "page", "1").getAsJsonArray("room_list").get(0);
        assertEquals("1", first.getAsJsonObject().get("room_id").getAsString());
        return first.getAsJsonObject().get("enter_num").getAsInt();
    }

    @Test
    public void backKeyQuitsTheRoomBeforeClosing() {
        loginAs("13800000072", "进房");
        AppConstants.room_id = "1";
        RoomActivity room = launch(RoomActivity.class);
        View root = room.getWindow().getDecorView();
        waitForText(root, R.id.tv_name_room, "双排上分来");
        assertEquals(2, membersOfRoomOne());

        room.onBackPressed();
        waitFor("closed", room::isFinishing);
        assertEquals(1, membersOfRoomOne());
    }
}
