/*
 * Wraps a SimpleExoPlayer and a PlayerView for FnVideoActivity and listens to the player's state.
 * Events reach the screen through the static FnVideoActivity.instance and reach the ad listener
 * through FnVideoActivity.fnRewardListener. init must run before the other calls, and eventHandler
 * must be set before playback becomes ready, because the countdown is posted on it. isShown limits
 * onShow and onExpose to one firing per player, and workCount counts ticks across the whole run.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dormelor.player.ui.PlayerView;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.activity.FnVideoListener;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The reward video screen's player: reports the player's errors to errorListener; once ready it
 * reports onShow and onExpose; while it plays it drives the screen's countdown each second; at the
 * end it shows the close button, reports onComplete and lets back close the screen.
 */
public class ExoVideoPlayer implements VideoPlayer, Player.Listener {
    private static final String TAG = "ExoVideoPlayer";
    private static final long COUNTDOWN_INTERVAL_MS = 1000L;
    public View contentView;
    public PlayerErrorListener errorListener;
    public Activity activity;
    public EventHandler eventHandler;
    public MediaSourceEventListener sourceEventListener = new MediaSourceEventListener() {
        @Override
        public void onLoadError(IOException error) {
            LogUtil.debug(TAG, "video load error: " + error.getMessage());
        }
    };
    public SimpleExoPlayer exoPlayer;
    public volatile boolean isActive = false;
    public ExecutorService executor;
    public volatile boolean isPaused = false;
    public PlayerView playerView;
    private boolean isShown = false;
    private long workCount = 0;
    /**
     * Reposts itself only while the player is ready and the screen exists; in any other state it
     * stops rescheduling.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && FnVideoActivity.instance != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
                long duration = exoPlayer.getDuration();
                // Passes the total duration, the tick number starting at 1, and the remaining
                // milliseconds; for example, a duration of 30000 and a position of 12000 give
                // 18000.
                FnVideoActivity.instance.countShutDownController(duration, ++workCount, duration - exoPlayer.getCurrentPosition());
                eventHandler.postDelayed(this, COUNTDOWN_INTERVAL_MS);
            }
        }
    };

    public void init(Activity activity, PlayerErrorListener errorListener) {
        this.activity = activity;
        this.errorListener = errorListener;
        executor = Executors.newSingleThreadExecutor();
        exoPlayer = new SimpleExoPlayer(activity);
        exoPlayer.addListener(this);
        playerView = new PlayerView(activity);
        contentView = playerView;
    }

    @Override
    public boolean isMute() {
        // Muted means a volume of exactly 0; having no player counts as not muted.
        return exoPlayer != null && exoPlayer.getVolume() == 0f;
    }

    @Override
    public void setMute(boolean mute) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(mute ? 0f : 1f);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        FnVideoActivity screen = FnVideoActivity.instance;
        // Without a live screen, state changes are ignored.
        if (screen == null) {
            return;
        }
        VideoParam param = screen.videoParam;
        FnVideoListener listener = FnVideoActivity.fnRewardListener;
        // isShown is never cleared, so this branch fires onShow and onExpose and posts the
        // countdown only once per player.
        if (playbackState == Player.STATE_READY && !isShown) {
            isShown = true;
            if (listener != null) {
                listener.onShow(param.requestId, param.channelId, param.appId, param.adId);
                listener.onExpose(param.requestId, param.channelId, param.appId, param.adId);
            }
            eventHandler.post(countdown);
        } else if (playbackState == Player.STATE_ENDED) {
            // Stops the repeating tick first, so no ready-state tick follows the final zero tick
            // below.
            eventHandler.removeCallbacks(countdown);
            long duration = exoPlayer.getDuration();
            // The last tick always reports 0 remaining, whatever the position, and uses the next
            // tick number.
            screen.countShutDownController(duration, ++workCount, 0);
            screen.closeButtonController(FnVideoActivity.COUNTDOWN_STATUE.SHOW_CLOSE);
            if (listener != null) {
                listener.onComplete(param.requestId, param.channelId, param.appId, param.adId);
            }
            // The back key can close the screen only once the video has ended.
            screen.setCanKeyBack(true);
        }
    }

    @Override
    public void onPlayerError(IOException error) {
        if (errorListener != null) {
            // Player errors reach the screen as SDK code 50202, with the IOException's message as
            // the detail.
            errorListener.onError(50202, "Video play error", String.valueOf(error.getMessage()));
        }
    }

    /** The main-looper handler that the media source reports on and the countdown runs on. */
    public static class EventHandler extends Handler {
        /**
         * Bound to the main looper, so posted countdown ticks run on the UI thread whichever
         * thread creates the handler.
         */
        public EventHandler() {
            super(Looper.getMainLooper());
        }
    }
}
