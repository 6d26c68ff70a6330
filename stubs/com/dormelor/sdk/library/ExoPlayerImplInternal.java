// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the playback clock, on the main looper: ready once the source's duration is read, the position
// advancing while playing, ended at the duration; an unreadable source is a player error.
package com.dormelor.sdk.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ExoPlayerImplInternal implements Handler.Callback {
    static final int MSG_PREPARE = 0;
    static final int MSG_SET_PLAY_WHEN_READY = 1;
    static final int MSG_END_OF_MEDIA = 2;
    static final int MSG_STOP = 6;
    public static final int MSG_SET_MEDIA_SOURCES = 17;
    public static final int MSG_SET_PAUSE_AT_END_OF_WINDOW = 23;

    /**
     * Messages run on the main looper, unlike ExoPlayer, whose internal player handles them on its
     * own playback thread.
     */
    public final SystemHandlerWrapper handler = new SystemHandlerWrapper(new Handler(Looper.getMainLooper(), this));
    private final Context context;
    private final ExoPlayerImpl player;
    private List<MediaSourceList.MediaSourceHolder> holders = Collections.emptyList();
    private boolean playWhenReady;
    private boolean pauseAtEndOfWindow;
    private int state = Player.STATE_IDLE;
    long durationMs = C.TIME_UNSET;
    private long positionMs;
    private long positionSetAtMs;

    ExoPlayerImplInternal(Context context, ExoPlayerImpl player) {
        this.context = context;
        this.player = player;
    }

    long getCurrentPositionMs() {
        if (!playWhenReady || state != Player.STATE_READY) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - positionSetAtMs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SET_MEDIA_SOURCES:
                holders = ((MediaSourceListUpdateMessage) msg.obj).holders;
                break;
            case MSG_SET_PAUSE_AT_END_OF_WINDOW:
                pauseAtEndOfWindow = msg.arg1 != 0;
                break;
            case MSG_PREPARE:
                try {
                    // Only the first holder's source is prepared and timed; ExoPlayer moves on
                    // through each item of the playlist.
                    durationMs = holders.get(0).mediaSource.mediaSource.prepareSource(context);
                    update(playWhenReady, Player.STATE_READY);
                } catch (IOException e) {
                    update(playWhenReady, Player.STATE_IDLE);
                    player.onPlayerError(e);
                }
                break;
            case MSG_SET_PLAY_WHEN_READY:
                update(msg.arg1 != 0, state);
                break;
            case MSG_END_OF_MEDIA:
                update(playWhenReady && !pauseAtEndOfWindow, Player.STATE_ENDED);
                break;
            case MSG_STOP:
                update(playWhenReady, Player.STATE_IDLE);
                break;
            default:
                return false;
        }
        return true;
    }

    /** Folds the time played so far into the position, then applies the new flag and state and times the end. */
    private void update(boolean playWhenReady, int state) {
        positionMs = getCurrentPositionMs();
        positionSetAtMs = SystemClock.uptimeMillis();
        this.playWhenReady = playWhenReady;
        this.state = state;
        handler.handler.removeMessages(MSG_END_OF_MEDIA);
        if (playWhenReady && state == Player.STATE_READY) {
            handler.handler.sendEmptyMessageDelayed(MSG_END_OF_MEDIA, durationMs - positionMs);
        }
        player.setPlaybackInfo(player.playbackInfo.copyWithPlaybackState(state));
    }

    void release() {
        handler.handler.removeCallbacksAndMessages(null);
    }

    public static final class MediaSourceListUpdateMessage {
        final List<MediaSourceList.MediaSourceHolder> holders;

        public MediaSourceListUpdateMessage(List<MediaSourceList.MediaSourceHolder> holders, ShuffleOrder shuffleOrder,
                                            int windowIndex, long positionUs) {
            this.holders = holders;
        }
    }
}
