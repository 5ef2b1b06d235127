/*
 * Static helpers for server time strings: one parses a time into epoch milliseconds, the other
 * formats the current time. Each call builds its own SimpleDateFormat, because that class is not
 * thread-safe to share.
 */
package com.mimefen.lsj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 服务器时间 "yyyy-MM-dd HH:mm:ss"（或不带秒 "yyyy-MM-dd HH:mm"）转成毫秒时间戳字符串
     */
    public static String dataOne(String time) {
        // A 19-character value with seconds picks the long pattern; a 16-character value without
        // seconds picks the short one.
        String pattern = time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException("不是 " + pattern + " 格式的时间：" + time, e);
        }
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"：第 0-3 位是年，第 5-6 位是月
     */
    public static String getCurrentTime_Today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
