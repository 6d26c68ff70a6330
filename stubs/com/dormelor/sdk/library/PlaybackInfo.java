// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the playback state that the player reports: timeline, current period and state.
package com.dormelor.sdk.library;

public final class PlaybackInfo {
    /** The period uid of an empty timeline. */
    public static final Object PLACEHOLDER_UID = new Object();

    public final PlaylistTimeline timeline;
    public final MediaPeriodId periodId;
    public final int playbackState;

    public PlaybackInfo(PlaylistTimeline timeline, Object periodUid, int playbackState) {
        this.timeline = timeline;
        this.periodId = new MediaPeriodId(periodUid);
        this.playbackState = playbackState;
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(timeline, periodId.periodUid, playbackState);
    }

    public static final class MediaPeriodId {
        public final Object periodUid;

        MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
