package com.dormelor.sdk.library;

/**
 * The device data that init collects and reports to the ad server.
 */
public class DeviceInfo {
    public String imei;
    public String imsi;
    public String oaid;
    public String androidId;
    public String timeZone;
    public String screenWidth;
    public String screenHeight;
    public String ssid;
    public String bssid;
    public String mac;
    public String sdkVersion;
    public String appName;
    public String appVersion;
    public String packageName;
    public String os;
    public String osVersion;
    public String model;
    public String brand;
}
