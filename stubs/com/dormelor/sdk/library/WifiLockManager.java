// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the wifi lock held while playing; this stand-in holds none.
package com.dormelor.sdk.library;

public final class WifiLockManager {
    public boolean stayAwake;

    public void updateWifiLock() {
    }
}
