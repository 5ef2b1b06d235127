/*
 * Wraps one list of Coming items, storing and returning the same list reference it is given.
 */
package com.mimefen.lsj.bean;

import java.util.List;

public class Data {

    private List<Coming> coming;

    public void setComing(List<Coming> coming) {
        this.coming = coming;
    }

    public List<Coming> getComing() {
        return coming;
    }

}
