// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the playlist's play order, kept unshuffled.
package com.dormelor.sdk.library;

public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    public ShuffleOrder cloneAndInsert(int insertionIndex, int insertionCount) {
        return new ShuffleOrder(length + insertionCount);
    }
}
