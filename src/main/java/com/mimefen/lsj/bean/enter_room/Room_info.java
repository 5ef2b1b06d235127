/*
 * Holds the details of one room as plain fields, with paired getters and setters that store and
 * return values unchanged. It sits under EnterRoomBean and carries the room's member entries as a
 * list.
 */
package com.mimefen.lsj.bean.enter_room;

import java.util.List;

public class Room_info {
    private String room_id;
    private String room_name;
    private String room_type;
    private String room_yy;
    private String room_yy_channel;
    /**
     * Primitive, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int enter_num;
    /**
     * Kept as text and never parsed here, so callers must convert it to a time themselves.
     */
    private String enter_time;
    private List<Member_list> member_list;

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_yy(String room_yy) {
        this.room_yy = room_yy;
    }

    public String getRoom_yy() {
        return room_yy;
    }

    public void setRoom_yy_channel(String room_yy_channel) {
        this.room_yy_channel = room_yy_channel;
    }

    public String getRoom_yy_channel() {
        return room_yy_channel;
    }

    public void setEnter_num(int enter_num) {
        this.enter_num = enter_num;
    }

    public int getEnter_num() {
        return enter_num;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public String getEnter_time() {
        return enter_time;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getMember_list; passing null leaves the getter returning null.
     */
    public void setMember_list(List<Member_list> member_list) {
        this.member_list = member_list;
    }

    public List<Member_list> getMember_list() {
        return member_list;
    }

}
