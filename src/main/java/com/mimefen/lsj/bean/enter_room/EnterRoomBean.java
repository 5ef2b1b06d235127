/*
 * Holds one enter-room reply as mutable fields, each read and written only through its own getter
 * and setter, with no checks or conversion. The room details sit in a nested Room_info reached
 * through getRoom_info.
 */
package com.mimefen.lsj.bean.enter_room;

public class EnterRoomBean {
    /**
     * 强制更新 1：强制 0：非强制
     */
    private int is_force;
    private String android_url;
    private String code;
    private String msg;
    /**
     * A String here, while FastSignupBean and GameEnterBean keep new_msg as an int.
     */
    private String new_msg;
    /**
     * Null until setRoom_info is called, so callers must check it before reading any nested room
     * field.
     */
    private Room_info room_info;

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setNew_msg(String new_msg) {
        this.new_msg = new_msg;
    }

    public String getNew_msg() {
        return new_msg;
    }

    public void setRoom_info(Room_info room_info) {
        this.room_info = room_info;
    }

    public Room_info getRoom_info() {
        return room_info;
    }

}
