package com.dormelor.sdk.library;

/**
 * Told when the video can't be played: an SDK error code, a message and a detail.
 */
public interface PlayerErrorListener {
    void onError(int code, String message, String detailMessage);
}
