package com.mimefen.lsj.utils.gps;

/**
 * Implementers receive the new GPS switch state each time it changes.
 */
public interface GPS_Interface {
    /**
     * GPS开关状态发生改变
     * @param state 开关状态
     */
    public void gpsSwitchState(boolean state);
}
