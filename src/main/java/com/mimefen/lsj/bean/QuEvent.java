/*
 * Carries one public qu string, assigned once by the constructor.
 */
package com.mimefen.lsj.bean;

public class QuEvent {
    public String qu;
    public  QuEvent(String  qu) {
        this.qu=qu;
    }
}
