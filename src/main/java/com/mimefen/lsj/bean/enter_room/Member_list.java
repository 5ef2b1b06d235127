/*
 * Carries one room member's avatar address and nickname, both null if absent.
 */
package com.mimefen.lsj.bean.enter_room;

/**
 * 房间里的一名队员
 */
public class Member_list {
    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
