/*
 * Serializable holder of string fields for one Peiwan_info record, read and written only through
 * its paired getters and setters; RoomPwBean carries one of these as a nested field.
 */
package com.mimefen.lsj.bean.room_password;

import java.io.Serializable;

/**
 * Every field is null until its setter runs, and nothing is checked or trimmed on the way in or
 * out.
 */
public class Peiwan_info implements Serializable {

    private String nickname;
    private String avatar;
    private String yy;
    private String yy_room;
    private String yy_room_password;
    /**
     * Kept as a String rather than a number, so callers must parse it before any arithmetic or
     * comparison.
     */
    private String like_num;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setYy(String yy) {
        this.yy = yy;
    }

    public String getYy() {
        return yy;
    }

    public void setYy_room(String yy_room) {
        this.yy_room = yy_room;
    }

    public String getYy_room() {
        return yy_room;
    }

    public void setYy_room_password(String yy_room_password) {
        this.yy_room_password = yy_room_password;
    }

    public String getYy_room_password() {
        return yy_room_password;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getLike_num() {
        return like_num;
    }
}
