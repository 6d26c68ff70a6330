package com.dormelor.sdk.library;

/**
 * The location that the device report carries: the last known fix, or a placeholder
 * (LocationReporter(false)) when there is none.
 */
public class LocationReporter {
    public final boolean available;
    public double longitude;
    public double latitude;
    public double altitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public long time;

    public LocationReporter(boolean available) {
        this.available = available;
    }

    public LocationReporter(double longitude, double latitude, double altitude, float accuracy,
                            float bearing, float speed, long time) {
        this(true);
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
    }
}
