package com.mimefen.lsj.api.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Device details sent with the free-team requests, read from the platform services.
 */
public class Utils {
    /**
     * The phone's device id; where the platform gives none (no permission, newer systems) the
     * ANDROID_ID, else "".
     */
    public static String getIMEI(Context context) {
        String imei = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (telephony != null) {
                imei = telephony.getDeviceId();
            }
        } catch (SecurityException e) {
            imei = null;
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * The active network's type name ("WIFI", "MOBILE", ...), "UNKNOWN" where the platform names
     * none, or "NONE" with no network.
     */
    public static String getNetType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (info == null) {
            return "NONE";
        }
        return TextUtils.isEmpty(info.getTypeName()) ? "UNKNOWN" : info.getTypeName();
    }

    /**
     * The Wi-Fi MAC address; where the platform gives none, "02:00:00:00:00:00" (what newer systems
     * report to apps).
     */
    public static String getMac(Context context) {
        String mac = null;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            mac = info == null ? null : info.getMacAddress();
        } catch (SecurityException e) {
            mac = null;
        }
        return TextUtils.isEmpty(mac) ? "02:00:00:00:00:00" : mac;
    }
}
