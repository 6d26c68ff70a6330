// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// a media item's metadata (none is kept).
package com.dormelor.sdk.library;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
