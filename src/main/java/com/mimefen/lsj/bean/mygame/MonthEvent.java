/*
 * Carries one month string in a public, mutable field that the constructor sets.
 */
package com.mimefen.lsj.bean.mygame;

public class MonthEvent {
    public String month;
    public MonthEvent(String month){
        this.month=month;
    }

}
