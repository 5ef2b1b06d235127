/*
 * Carries only the quit-room reply's result code, null when absent.
 */
package com.mimefen.lsj.bean;

/**
 * 退出房间的回复（HTTP）
 */
public class QuitRoomBean {
    private String code;

    public String getCode() {
        return code;
    }
}
