/*
 * Checks whether the device's GPS location provider is enabled and supplies a listener that only
 * logs location and provider events. isGpsOpen looks up the LocationManager from context the first
 * time it is needed and reuses it afterwards. GpsLocationListener ignores its constructor
 * arguments and keeps no state, so each callback only writes a log line.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class LocationTracker {
    public static final String TAG = LocationTracker.class.getName();
    public boolean gpsEnabled = true;

    public boolean useLastKnown;
    public LocationReporter lastLocation;

    public LocationManager locationManager;

    public String provider;
    public Location lastKnownLocation;
    public Context context;
    public GpsLocationListener listener;
    public static LocationTracker instance;


    /**
     * 是否已经开启了定位功能
     */
    public boolean isGpsOpen() {
        // context must already be set before the first call, because the manager is fetched from
        // it lazily. The fetched manager is cached in the field for later calls.
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // Only GPS_PROVIDER is checked, so the result is false when location is available through
        // other providers alone.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            return true;
        }
        return false;
    }

    public static class GpsLocationListener implements LocationListener{
        public GpsLocationListener(Context context,LocationOptions options) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // Only the longitude reaches the log.
            Log.d(TAG, "onLocationChanged=>" + location.getLongitude());
            location.getLongitude();
            location.getLatitude();
            location.getAltitude();
            location.getAccuracy();
            location.getBearing();
            location.getSpeed();
            location.getTime();
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // 定位状态改变
            Log.e(TAG, "onStatusChanged");

        }
    }

}
