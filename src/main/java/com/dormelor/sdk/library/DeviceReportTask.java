/*
 * Blocks until OaidHelper has an OAID and writes it into the initializer's shared DeviceInfo. It
 * then flattens that device data and the location fields into form parameters and posts them with
 * RequestUtil. Both kinds of answer become messages on initializer.handler, so the result is
 * handled on that handler's looper rather than on the request thread.
 */
package com.dormelor.sdk.library;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the device data, with the OAID once it is known, and the location to /device/report;
 * the answer goes to the initializer's handler.
 */
public class DeviceReportTask implements Runnable {
    private final SourceInitializer initializer;
    private final LocationReporter location;
    private final OaidHelper oaidHelper;

    public DeviceReportTask(SourceInitializer initializer, LocationReporter location, OaidHelper oaidHelper) {
        this.initializer = initializer;
        this.location = location;
        this.oaidHelper = oaidHelper;
    }

    @Override
    public void run() {
        DeviceInfo info = initializer.deviceInfo;
        // awaitOaid waits until setOaid has been called by the listener or the timeout task, so
        // this must run off the main thread. If the thread is interrupted, it returns whatever
        // oaid holds at that moment, which may be null.
        info.oaid = oaidHelper.awaitOaid();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("imei", info.imei);
        params.put("imsi", info.imsi);
        params.put("oaid", info.oaid);
        params.put("androidId", info.androidId);
        params.put("timeZone", info.timeZone);
        params.put("screenWidth", info.screenWidth);
        params.put("screenHeight", info.screenHeight);
        params.put("ssid", info.ssid);
        params.put("bssid", info.bssid);
        params.put("mac", info.mac);
        params.put("appName", info.appName);
        params.put("appVersion", info.appVersion);
        params.put("packageName", info.packageName);
        params.put("os", info.os);
        params.put("osVersion", info.osVersion);
        params.put("model", info.model);
        params.put("brand", info.brand);
        // A placeholder LocationReporter(false) still sends its numeric fields as zeros, alongside
        // locationAvailable=false.
        params.put("locationAvailable", location.available);
        params.put("longitude", location.longitude);
        params.put("latitude", location.latitude);
        params.put("altitude", location.altitude);
        params.put("accuracy", location.accuracy);
        params.put("bearing", location.bearing);
        params.put("speed", location.speed);
        params.put("locationTime", location.time);
        // buildParams adds appId and sdkVersion and sends null values as empty strings.
        RequestUtil.post(RequestUtil.buildUrl("/device/report"), RequestUtil.buildParams(params), new RequestCallback() {
            @Override
            public void onSuccess(byte[] body) {
                // A what of 200 marks success, with the body decoded as UTF-8 text in obj.
                initializer.handler.obtainMessage(200, new String(body, StandardCharsets.UTF_8)).sendToTarget();
            }

            @Override
            public void onFailure(int code, String message) {
                // The HTTP status, or -1 when the request threw, becomes what, and the error text
                // becomes obj.
                initializer.handler.obtainMessage(code, message).sendToTarget();
            }
        });
    }
}
