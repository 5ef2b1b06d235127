/*
 * Stores the logged-in user's fields in the private preferences file "user_info". Typed getters
 * and setters all go through one helper that opens that file. clearInfo wipes every key in the
 * file at once, which leaves the getters returning their defaults.
 */
package com.mimefen.lsj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户的信息：token、user_id、nickname、is_new、gender（1男 2女）
 */
public class UserSpUtils {
    private static final String NAME = "user_info";

    /**
     * Every call looks the file up again by name, so no instance of it is cached by this class.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply makes the value readable by getString right away and writes it to disk
        // asynchronously.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有存过时返回空字符串
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * 没有存过时返回 0
     */
    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    /**
     * 清除登录信息（退出登录、token 失效）
     */
    public static void clearInfo(Context context) {
        // This removes every key in user_info, not only the ones listed above. It does not touch
        // the "config" file used by SpUtils.
        getSp(context).edit().clear().apply();
    }
}
