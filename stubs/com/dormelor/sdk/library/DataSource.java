// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the source of media bytes; the media is read by MediaMetadataRetriever in ProgressiveMediaSource.
package com.dormelor.sdk.library;

public interface DataSource {
    interface Factory {
    }
}
