/*
 * Carries one page of system messages with the reply's command, result code and message;
 * message_list is null when the reply omits it.
 */
package com.mimefen.lsj.bean.message;

import java.util.List;

/**
 * 系统消息（get_message_sys）的一页
 */
public class GetMessageBean {
    private String c;
    private String code;
    private String msg;
    private List<Message_list> message_list;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Message_list> getMessage_list() {
        return message_list;
    }
}
