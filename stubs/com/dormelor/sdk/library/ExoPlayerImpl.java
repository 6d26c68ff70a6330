// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the player's playlist and reported state; the clock runs in ExoPlayerImplInternal.
package com.dormelor.sdk.library;

import android.content.Context;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayerImpl {
    public final ExoPlayerImplInternal internalPlayer;
    public final List<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public boolean useLazyPreparation = true;
    public ShuffleOrder shuffleOrder = new ShuffleOrder(0);
    public boolean shuffleModeEnabled;
    public boolean pauseAtEndOfMediaItems;
    public int pendingOperationAcks;
    public PlaybackInfo playbackInfo = new PlaybackInfo(
            new PlaylistTimeline(Collections.emptyList(), shuffleOrder), PlaybackInfo.PLACEHOLDER_UID, Player.STATE_IDLE);
    final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    boolean playWhenReady;

    ExoPlayerImpl(Context context) {
        internalPlayer = new ExoPlayerImplInternal(context, this);
    }

    /** One playlist entry at most is played, so the window is the first. */
    public int getCurrentWindowIndexInternal() {
        return 0;
    }

    public long getCurrentPosition() {
        return internalPlayer.getCurrentPositionMs();
    }

    public long getCurrentPositionUsInternal(PlaybackInfo playbackInfo) {
        return C.msToUs(getCurrentPosition());
    }

    public void removeMediaSourceHolders(int fromIndex, int toIndexExclusive) {
        mediaSourceHolderSnapshots.subList(fromIndex, toIndexExclusive).clear();
        shuffleOrder = new ShuffleOrder(mediaSourceHolderSnapshots.size());
    }

    public Pair<Object, Long> getPeriodPositionOrMaskWindowPosition(PlaylistTimeline timeline, int windowIndex,
                                                                    long windowPositionMs) {
        if (timeline.isEmpty() || windowIndex < 0) {
            return Pair.create(PlaybackInfo.PLACEHOLDER_UID, windowPositionMs);
        }
        return Pair.create(timeline.uids.get(windowIndex), windowPositionMs == C.TIME_UNSET ? 0 : windowPositionMs);
    }

    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo playbackInfo, PlaylistTimeline timeline,
                                                Pair<Object, Long> periodPosition) {
        // The requested position is dropped, because PlaybackInfo keeps only the period uid;
        // ExoPlayer carries the masked position forward as well.
        return new PlaybackInfo(timeline, periodPosition.first, playbackInfo.playbackState);
    }

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                                   boolean positionDiscontinuity, boolean mediaItemTransitioned,
                                   int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
                                   int mediaItemTransitionReason) {
        // All reasons and discontinuity details are ignored, so listeners hear only playback state
        // changes; ExoPlayer also reports timeline changes, position discontinuities and media
        // item transitions.
        setPlaybackInfo(playbackInfo);
    }

    void setPlaybackInfo(PlaybackInfo newPlaybackInfo) {
        int oldState = playbackInfo.playbackState;
        playbackInfo = newPlaybackInfo;
        if (oldState != newPlaybackInfo.playbackState) {
            for (Player.Listener listener : listeners) {
                listener.onPlaybackStateChanged(newPlaybackInfo.playbackState);
            }
        }
    }

    void onPlayerError(IOException error) {
        for (Player.Listener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_SET_PLAY_WHEN_READY, playWhenReady ? 1 : 0, 0)
                .sendToTarget();
    }

    public void prepare() {
        if (playbackInfo.playbackState == Player.STATE_IDLE) {
            setPlaybackInfo(playbackInfo.copyWithPlaybackState(Player.STATE_BUFFERING));
            internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_PREPARE).sendToTarget();
        }
    }

    void stop() {
        internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_STOP).sendToTarget();
    }

    public void release() {
        listeners.clear();
        internalPlayer.release();
    }

    public static final class MediaSourceHolderSnapshot {
        public final Object uid;
        public final MaskingMediaSource.MaskingTimeline timeline;

        public MediaSourceHolderSnapshot(Object uid, MaskingMediaSource.MaskingTimeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
