/*
 * Shows short or long toast messages through one shared Toast, so a new message replaces the
 * current one instead of queueing behind it. The first call creates the Toast with its duration;
 * later calls only change its text and show it again.
 */
package com.mimefen.lsj.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Shared by both methods. Because it is created only once, its duration is fixed by whichever
     * method ran first, so toLong after an earlier toshort still shows a short toast.
     */
    public static Toast toast;

    public static void toshort(Context context, String text) {
        // Null or empty text is ignored, and no toast is shown.
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    public static void toLong(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }


    /**
     * Cancels the visible toast but keeps the instance, so later calls reuse it.
     */
    public static void cancle() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
