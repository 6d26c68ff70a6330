// Stand-in for the ExoPlayer-derived media player under the SDK's video screen (no renderer here):
// audio focus; this stand-in takes no audio focus, so the player plays whenever it is asked to.
package com.dormelor.sdk.library;

public final class AudioFocusManager {
    public static final int PLAYER_COMMAND_DO_NOT_PLAY = -1;
    public static final int PLAYER_COMMAND_PLAY_WHEN_READY = 1;

    public SimpleExoPlayer playerControl;

    public AudioFocusManager(SimpleExoPlayer playerControl) {
        this.playerControl = playerControl;
    }

    public int updateAudioFocus(boolean playWhenReady, int playbackState) {
        return playWhenReady ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
    }

    /** No focus is held, so there is none to give up. */
    public void abandonAudioFocus() {
    }
}
