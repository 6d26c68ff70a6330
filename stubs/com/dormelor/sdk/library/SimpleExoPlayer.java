// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// the player that the SDK's ExoVideoPlayer holds: play/pause, volume, listeners, stop; the
// playlist and clock are in ExoPlayerImpl and ExoPlayerImplInternal.
package com.dormelor.sdk.library;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public final class SimpleExoPlayer {
    public final ExoPlayerImpl player;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager(this);
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();
    public final StreamVolumeManager streamVolumeManager;
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public final WifiLockManager wifiLockManager = new WifiLockManager();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public AudioTrack keepSessionIdAudioTrack;
    public Surface surface;
    public boolean isPriorityTaskManagerRegistered;
    public List<Object> currentCues = Collections.emptyList();
    private final Looper applicationLooper = Looper.myLooper();
    private float volume = 1f;

    public SimpleExoPlayer(Context context) {
        player = new ExoPlayerImpl(context);
        streamVolumeManager = new StreamVolumeManager(context);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public static int getPlayWhenReadyChangeReason(boolean playWhenReady, int playerCommand) {
        // 2: paused for lack of audio focus, 1: asked for by the user
        return playWhenReady && playerCommand != AudioFocusManager.PLAYER_COMMAND_PLAY_WHEN_READY ? 2 : 1;
    }

    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        int playerCommand = audioFocusManager.updateAudioFocus(playWhenReady, getPlaybackState());
        updatePlayWhenReady(playWhenReady, playerCommand, getPlayWhenReadyChangeReason(playWhenReady, playerCommand));
    }

    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand, int playWhenReadyChangeReason) {
        player.setPlayWhenReady(playWhenReady && playerCommand != AudioFocusManager.PLAYER_COMMAND_DO_NOT_PLAY);
    }

    public int getPlaybackState() {
        return player.playbackInfo.playbackState;
    }

    public long getDuration() {
        return player.internalPlayer.durationMs;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void addListener(Player.Listener listener) {
        player.listeners.add(listener);
    }

    /** No audio is rendered here; the volume is kept for the mute button. */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void stop(boolean reset) {
        verifyApplicationThread();
        audioFocusManager.updateAudioFocus(getPlayWhenReady(), Player.STATE_IDLE);
        player.stop();
    }

    /** No surface is rendered to, so there are no surface callbacks. */
    public void removeSurfaceCallbacks() {
    }

    /** Pauses on headphone unplug in the player; not registered here. */
    public static final class AudioBecomingNoisyManager {
        public void setEnabled(boolean enabled) {
        }
    }

    /** Playback analytics; none are collected here. */
    public static final class AnalyticsCollector {
        public void release() {
        }
    }
}
