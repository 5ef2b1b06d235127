/*
 * Carries one page of net cafe matches; total_page gives the page count and reads 0 when absent,
 * while game_list then reads null.
 */
package com.mimefen.lsj.bean.nearby;

import java.util.List;

/**
 * 网咖赛事（get_game_netcafe_list）的一页
 */
public class MatchNearbytBean {
    private String c;
    private String code;
    private String msg;
    private int total_page;
    private List<Game_list> game_list;

    public String getC() {
        return c;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<Game_list> getGame_list() {
        return game_list;
    }
}
