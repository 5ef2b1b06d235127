/*
 * Carries one page of the free team room list and its result code; room_list is null if absent.
 */
package com.mimefen.lsj.bean.callfree;

import java.util.List;

/**
 * 免费组队房间列表（HTTP call_free_a.php）的一页
 */
public class CallFreeBean {
    private String code;
    private List<Room_list> room_list;

    public String getCode() {
        return code;
    }

    public List<Room_list> getRoom_list() {
        return room_list;
    }
}
