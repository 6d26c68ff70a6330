// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// time constants.
package com.dormelor.sdk.library;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }
}
