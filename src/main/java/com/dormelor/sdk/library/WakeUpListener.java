package com.dormelor.sdk.library;

/**
 * Told whether a landing page or quick app was opened.
 */
public interface WakeUpListener {
    void onSuccess(String message);

    void onFailure(String code, String message);
}
