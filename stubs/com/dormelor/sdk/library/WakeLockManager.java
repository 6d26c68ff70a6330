// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the wake lock held while playing; this stand-in holds none.
package com.dormelor.sdk.library;

public final class WakeLockManager {
    public boolean stayAwake;

    public void updateWakeLock() {
    }
}
