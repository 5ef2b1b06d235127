package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), backed by the device:
 * start() and restart() take the platform LocationManager's last known fix (GPS, else network),
 * look its address up with android.location.Geocoder off the main thread where one answers, and
 * hand it to every registered listener on the main thread. No fix (or no permission), no callback.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Reports at most once, from the device's last known fix; the Baidu SDK's start runs its own
     * location service and can keep calling back.
     */
    public void start() {
        locate();
    }

    public void restart() {
        locate();
    }

    private void locate() {
        final Location fix = lastKnownFix();
        // With no fix the listeners hear nothing, while the Baidu SDK still calls
        // onReceiveLocation with a failure code in the location type.
        if (fix == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = new BDLocation();
                location.latitude = fix.getLatitude();
                location.longitude = fix.getLongitude();
                Address address = lookUp(fix);
                if (address != null) {
                    location.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    location.country = address.getCountryName();
                    location.province = address.getAdminArea();
                    location.city = address.getLocality();
                    location.district = address.getSubLocality();
                    location.street = address.getThoroughfare();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDAbstractLocationListener listener : listeners) {
                            listener.onReceiveLocation(location);
                        }
                    }
                });
            }
        }).start();
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // 还没有定位权限
            return null;
        }
    }

    private Address lookUp(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException e) {
            return null;
        }
    }
}
