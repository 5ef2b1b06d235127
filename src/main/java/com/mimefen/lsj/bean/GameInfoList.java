/*
 * A Serializable wrapper around one Game_info reference, reachable both as a public field and
 * through its getter and setter.
 */
package com.mimefen.lsj.bean;

import com.mimefen.lsj.bean.check_game_enter.Game_info;

import java.io.Serializable;

public class GameInfoList implements Serializable {
    public Game_info game_info;

    public Game_info getGame_info() {
        return game_info;
    }

    public void setGame_info(Game_info game_info) {
        this.game_info = game_info;
    }
}
