/*
 * Registers a broadcast receiver for location-provider changes in its constructor and remembers
 * the last GPS state it saw. Each broadcast re-reads the GPS provider. The callback fires only
 * when that state differs from the remembered one. Each presenter registers once, so onDestroy
 * must be called once to unregister it.
 */
package com.mimefen.lsj.utils.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * 监听 GPS 开关：GPS 打开或关闭时回调 GPS_Interface.gpsSwitchState；用完调用 onDestroy 注销
 */
public class GPS_Presenter {
    private Context context;
    private GPS_Interface gpsInterface;
    private LocationManager locationManager;
    /**
     * Holds the last GPS state reported, or the state read at construction.
     */
    private boolean gpsOpen;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 任一定位来源变化都会收到这个广播，只在 GPS 的开关状态变了时回调
            boolean open = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (open != gpsOpen) {
                gpsOpen = open;
                gpsInterface.gpsSwitchState(open);
            }
        }
    };

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        this.context = context;
        this.gpsInterface = gpsInterface;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The state is read before registering, so a broadcast caused by another provider does not
        // report an unchanged GPS state as a switch.
        gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void onDestroy() {
        // The receiver is unregistered from the same context it was registered on. A second call
        // would make the Android framework throw, because the receiver is already gone.
        context.unregisterReceiver(receiver);
    }
}
