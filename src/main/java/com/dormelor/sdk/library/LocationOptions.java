package com.dormelor.sdk.library;

/**
 * Options for LocationTracker.GpsLocationListener; the listener ignores them and loader passes null.
 */
public class LocationOptions {
}
