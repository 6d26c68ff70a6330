package com.dormelor.sdk.library;

/**
 * A video player under PlayerController.
 */
public interface VideoPlayer {
    boolean isMute();

    void setMute(boolean mute);
}
