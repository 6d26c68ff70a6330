// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// one media item; only its playback properties (the URI) are used.
package com.dormelor.sdk.library;

import android.net.Uri;

import java.util.List;

public final class MediaItem implements Bundleable {
    /** Only the media id is bundled; the item comes back without playback properties. */
    public static final Bundleable.Creator<MediaItem> CREATOR =
            bundle -> new MediaItem(bundle.getString("0", ""), null, null, null, MediaMetadata.EMPTY);

    public final PlaybackProperties playbackProperties;

    public MediaItem(String mediaId, ClippingProperties clippingProperties, PlaybackProperties playbackProperties,
                     LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        this.playbackProperties = playbackProperties;
    }

    public static final class PlaybackProperties {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;
        public final Object tag;

        public PlaybackProperties(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration,
                                  List<Object> streamKeys, String customCacheKey, List<Object> subtitles, Object tag) {
            this.uri = uri;
            this.drmConfiguration = drmConfiguration;
            this.tag = tag;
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
