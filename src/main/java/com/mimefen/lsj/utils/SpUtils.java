/*
 * Writes string settings to the private preferences file named "config", which is a different file
 * from the user_info file in UserSpUtils.
 */
package com.mimefen.lsj.utils;

import android.content.Context;

/**
 * 应用设置（如定位到的城市）
 */
public class SpUtils {
    private static final String NAME = "config";

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
