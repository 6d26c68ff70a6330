package com.dormelor.sdk.library;

/**
 * Holds the video screen's player and the listener told of its errors.
 */
public class PlayerController {
    public PlayerErrorListener errorListener;
    public VideoPlayer player;

    public boolean isMute() {
        return player != null && player.isMute();
    }

    public void setMute(boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
    }
}
