/*
 * Two public, non-final strings, nums and pos, filled by the constructor.
 */
package com.mimefen.lsj.bean.watch_game;

public class WatchNumsEvent {

    public String nums;
    public String pos;

    public WatchNumsEvent(String nums,String pos) {
        this.nums = nums;
        this.pos = pos;
    }
}
