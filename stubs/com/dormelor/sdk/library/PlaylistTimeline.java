// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the playlist's windows, one per media source.
package com.dormelor.sdk.library;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistTimeline {
    public final int windowCount;
    public final List<Object> uids = new ArrayList<>();

    public PlaylistTimeline(List<ExoPlayerImpl.MediaSourceHolderSnapshot> snapshots, ShuffleOrder shuffleOrder) {
        for (ExoPlayerImpl.MediaSourceHolderSnapshot snapshot : snapshots) {
            uids.add(snapshot.uid);
        }
        windowCount = uids.size();
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    /** The order is not shuffled, so the first window is the first entry. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }
}
