/*
 * Receives each location fix from the Baidu location SDK and copies its city, longitude and
 * latitude into static fields on AppConstants, so other code reads whatever the latest callback
 * stored.
 */
package com.mimefen.lsj.utils.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.mimefen.lsj.base.AppConstants;

public class MyLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        bdLocation.getAddrStr();
        bdLocation.getCountry();
        bdLocation.getProvince();
        AppConstants.city=bdLocation.getCity();
        // Coordinates are kept as decimal strings, so a longitude of 116.4 is stored as "116.4".
        AppConstants.longitude=String.valueOf(bdLocation.getLongitude());
        AppConstants.latitude=String.valueOf(bdLocation.getLatitude());
        bdLocation.getDistrict();
        bdLocation.getStreet();

    }
}
