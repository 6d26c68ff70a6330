/*
 * Keeps a user id and extra info, which start as empty strings, and copies them onto the shared
 * RewardAdManager instance before each load. It then asks FnReward to load and show the ad, and
 * turns each FnRewardListener event into a call on the page's FnRewardAdListener. The manager is a
 * single shared object, so the values from the most recent loadAd call stay on it afterwards.
 */
package com.dormelor.sdk.api;

import android.app.Activity;

import com.dormelor.sdk.library.RewardAdManager;

/**
 * A reward ad that is loaded and shown at once through FnReward; the user id and the extra info go
 * with the ad request.
 */
public class FnRewardAd {
    private String userId = "";
    private String extraInfo = "";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void loadAd(Activity activity, final String adId, final FnRewardAdListener listener) {
        RewardAdManager.getInstance().userId = userId;
        RewardAdManager.getInstance().extraInfo = extraInfo;
        FnReward.getInstance().loadAndShow(activity, adId, new FnRewardListener() {
            @Override
            public void onLoad() {
                // A single onLoad raises both onLoaded and onCached, in that order, because
                // loadAndShow has no separate caching step to report.
                listener.onLoaded();
                listener.onCached();
            }

            @Override
            public void onError(int code, String message, String extra) {
                // The third error argument from FnReward is dropped, and the page gets the
                // placement id in its place.
                listener.onError(code, message, adId);
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onExpose() {
                listener.onExpose();
            }

            @Override
            public void onClick() {
                listener.onClick();
            }

            @Override
            public void onReward() {
                // FnRewardListener.onReward carries no id, so the placement id captured from
                // loadAd is supplied here.
                listener.onReward(adId);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }
        });
    }
}
