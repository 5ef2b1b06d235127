/*
 * Carries one public state string, set once by the constructor and read directly.
 */
package com.mimefen.lsj.bean;

public class DetailEvent {
    public String state;

    public  DetailEvent(String  state) {
        this.state=state;
    }
}
