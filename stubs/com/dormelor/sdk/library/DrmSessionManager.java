// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// DRM sessions (DRM is not supported here).
package com.dormelor.sdk.library;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };
}
