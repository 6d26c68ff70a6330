// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// a seek to a window the timeline doesn't have.
package com.dormelor.sdk.library;

public final class IllegalSeekPositionException extends IllegalStateException {
    public IllegalSeekPositionException(PlaylistTimeline timeline, int windowIndex, long positionMs) {
        super("window " + windowIndex + " of " + timeline.windowCount + " at " + positionMs);
    }
}
