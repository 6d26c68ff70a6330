package com.dormelor.sdk.api;

/**
 * What a reward ad tells its host, from load to close.
 */
public interface FnRewardListener {

    void onLoad();

    void onError(int code, String message, String extra);

    void onShow();

    void onExpose();

    void onClick();

    void onReward();

    void onComplete();

    void onClose();
}
