package com.dormelor.sdk.api;

/**
 * The listener of FnRewardAd, the reward ad that a page asks for.
 */
public interface FnRewardAdListener {

    void onError(int code, String err, String adPlacementId);

    void onLoaded();

    void onCached();

    void onShow();

    void onExpose();

    void onReward(String id);

    void onClick();

    void onComplete();

    void onClose();
}
