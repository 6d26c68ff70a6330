// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// a media source with a placeholder timeline until it is prepared.
package com.dormelor.sdk.library;

public final class MaskingMediaSource {
    public final MediaSource mediaSource;
    public final MaskingTimeline timeline = new MaskingTimeline();

    public MaskingMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public static final class MaskingTimeline {
    }
}
