// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the player's playlist entries.
package com.dormelor.sdk.library;

public final class MediaSourceList {

    public static final class MediaSourceHolder {
        public final MaskingMediaSource mediaSource;
        public final Object uid = new Object();

        public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
            this.mediaSource = new MaskingMediaSource(mediaSource);
        }
    }
}
