package com.dormelor.sdk.library;

import android.os.SystemClock;

/**
 * A leaky bucket: each acquire adds one drop, the bucket leaks leakingRate drops a second, and an
 * acquire that would overflow the capacity is refused.
 */
public class LeakyBucketLimiter {
    private final int capacity;
    private final int leakingRate;
    private double water;
    private long lastLeakMillis = SystemClock.elapsedRealtime();

    public LeakyBucketLimiter(int capacity, int leakingRate) {
        this.capacity = capacity;
        this.leakingRate = leakingRate;
    }

    public synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        water = Math.max(0, water - (now - lastLeakMillis) * leakingRate / 1000.0);
        lastLeakMillis = now;
        if (water + 1 > capacity) {
            return false;
        }
        water++;
        return true;
    }
}
