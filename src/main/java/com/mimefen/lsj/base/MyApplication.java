/*
 * Creates the Baidu LocationClient once at app start and registers MyLocationListener on it. The
 * static field lets any screen start or stop locating.
 */
package com.mimefen.lsj.base;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.mimefen.lsj.utils.location.MyLocationListener;

public class MyApplication extends Application {
    /**
     * 百度定位；定位结果由 MyLocationListener 写入 AppConstants.city、longitude、latitude
     */
    public static LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context outlives every screen, so the client holds no activity.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListener());
    }
}
