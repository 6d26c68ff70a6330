// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// hands out the DRM session manager of a media item's DRM configuration.
package com.dormelor.sdk.library;

public final class DefaultDrmSessionManagerProvider {
    public final Object lock = new Object();
    public MediaItem.DrmConfiguration drmConfiguration;
    public DrmSessionManager manager;

    public DrmSessionManager createManager(MediaItem.DrmConfiguration drmConfiguration) {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
