package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout.utils): the layouts here are not scaled
 * to a design size, so autoSize leaves the view as it is.
 */
public class AutoUtils {
    public static void autoSize(View view) {
    }
}
