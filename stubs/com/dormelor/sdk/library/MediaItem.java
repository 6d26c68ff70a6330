// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// one media item; only its playback properties (the URI) are used.
package com.dormelor.sdk.library;

import android.net.Uri;

import java.util.List;

public final class MediaItem {
    public final PlaybackProperties playbackProperties;

    public MediaItem(String mediaId, ClippingProperties clippingProperties, PlaybackProperties playbackProperties,
                     LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        this.playbackProperties = playbackProperties;
    }

    public static final class PlaybackProperties {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;

        public PlaybackProperties(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration,
                                  List<Object> streamKeys, String customCacheKey, List<Object> subtitles, Object tag) {
            this.uri = uri;
            this.drmConfiguration = drmConfiguration;
        }
    }

    /** Clipping is not applied here. */
    public static final class ClippingProperties {
        public ClippingProperties(long startPositionMs, long endPositionMs, boolean relativeToLiveWindow,
                                  boolean relativeToDefaultPosition, boolean startsAtKeyFrame) {
        }
    }

    /** Live streams are not played here. */
    public static final class LiveConfiguration {
        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
                                 float maxPlaybackSpeed) {
        }
    }

    public static final class DrmConfiguration {
    }
}
