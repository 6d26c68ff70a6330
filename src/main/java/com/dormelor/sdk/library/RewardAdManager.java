/*
 * A lazily created shared object whose public fields (adContext, adId, loadOnly, userId,
 * extraInfo, adCache and adInteractionListener) are set by callers before loadAd. loadAd posts a
 * request, parses the protobuf answer, and either queues the ad in adCache or starts
 * FnVideoActivity through showAd. AdCallback is the one listener handed to the video screen, and
 * it turns each screen event into a numbered dispatchEvent. getRewardListener reads
 * adInteractionListener at each call rather than keeping a copy.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.activity.FnVideoListener;
import com.dormelor.sdk.api.FnRewardListener;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads reward ads from the ad server, caches or shows them, and hands the video screen's events on
 * to the ad's listener.
 */
public class RewardAdManager extends BaseRewardAd<AdInfo> {
    private static RewardAdManager instance;

    public boolean loadOnly;
    public AdCache adCache;
    public FnRewardListener adInteractionListener;
    public AdSourceConfig sourceConfig;
    public Activity adContext;
    public String adId;
    public String userId = "";
    public String extraInfo = "";
    public FnVideoListener rewardCallback = new AdCallback();

    /**
     * Created on the first call; every caller then shares this instance and its fields.
     */
    public static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    /**
     * Asks the ad server for a reward ad for adId. With loadOnly the ad is cached,
     * otherwise it is shown at once. A failure, or no ad for adId, is reported as an error.
     */
    public void loadAd() {
        // Snapshotted now, so later changes to adContext or loadOnly don't change how this
        // request's answer is handled.
        final Activity activity = adContext;
        final boolean cacheOnly = loadOnly;
        Map<String, String> params = new HashMap<String, String>();
        // A null value here is sent as an empty string by buildParams.
        params.put("adId", adId);
        params.put("userId", userId);
        params.put("extraInfo", extraInfo);
        RequestUtil.post(RequestUtil.buildUrl("/reward/ad"), RequestUtil.buildParams(params), new RequestCallback() {
            @Override
            public void onSuccess(byte[] body) {
                final AdInfo ad;
                try {
                    // The body must be a serialized RewardProto.Data message; one that doesn't
                    // parse becomes failure -1 on the request thread.
                    ad = new AdInfo(RewardProto.Data.PARSER.parseFrom(body));
                } catch (InvalidProtocolBufferException e) {
                    onFailure(-1, e.getMessage());
                    return;
                }
                // Moves to the activity's main looper, so caching and starting the screen happen
                // on the UI thread; the snapshot activity must not be null.
                new Handler(activity.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Code 1, the load event, is dispatched before the ad is cached or shown.
                        dispatchEvent(activity, (RewardHandler) rewardCallback, 1, null);
                        if (cacheOnly) {
                            // Locked on adCache itself, which must be set for a cache-only load;
                            // adding at the tail keeps the oldest ad at the head.
                            synchronized (adCache) {
                                adCache.adQueue.addLast(ad);
                            }
                        } else {
                            showAd(ad);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                // Request and parse failures become code 9 with the server code and message,
                // dispatched from the request thread rather than posted to the main looper.
                dispatchEvent(activity, (RewardHandler) rewardCallback, 9, new AdError(code, message, ""));
            }
        });
    }

    public void showAd(AdInfo ad) {
        // Uses the current adContext, not the one loadAd snapshotted.
        FnVideoActivity.runVideoActivity(adContext, ad.getVideoParam(), rewardCallback);
    }

    /**
     * The video screen's listener: its events become the listener's dispatchEvent codes.
     */
    public class AdCallback implements FnVideoListener, RewardEventBinder {

        @Override
        public FnRewardListener getRewardListener() {
            return adInteractionListener;
        }

        @Override
        public void onLoad(String tag, String type, String platform, String idAdvert) {
            // Screen events map to the codes 1 load, 3 show, 4 expose, 5 reward, 6 click, 7
            // complete, 8 close and 9 error.
            dispatchEvent(adContext, this, 1, null);
        }

        @Override
        public void onShow(String tag, String type, String platform, String idAdvert) {
            dispatchEvent(adContext, this, 3, null);
        }

        @Override
        public void onExpose(String tag, String type, String platform, String idAdvert) {
            dispatchEvent(adContext, this, 4, null);
        }

        @Override
        public void onReward(String tag, String type, String platform, String idAdvert) {
            dispatchEvent(adContext, this, 5, null);
        }

        @Override
        public void onClick(String tag, String type, String platform, String idAdvert) {
            dispatchEvent(adContext, this, 6, null);
        }

        @Override
        public void onComplete(String tag, String type, String platform, String idAdvert) {
            dispatchEvent(adContext, this, 7, null);
        }

        @Override
        public void onClose(String tag, String type, String platform, String idAdvert) {
            dispatchEvent(adContext, this, 8, null);
        }

        @Override
        public void onError(String tag, String type, String platform, String idAdvert, int errorCode, String errorMessage) {
            // The screen's ad id travels as the error's extra.
            dispatchEvent(adContext, this, 9, new AdError(errorCode, errorMessage, idAdvert));
        }

        @Override
        public void onWakeUp(String tag, String type, String platform, String idAdvert) {
            // Wake-up and JS events are only logged and never dispatched to the listener.
            LogUtil.debug("", "wake up " + idAdvert);
        }

        @Override
        public void onWakeUpError(String tag, String type, String platform, String idAdvert, int errorCode, String errorMessage) {
            Log.e("5.1.5" + errorCode, "wake up error " + errorMessage);
        }

        @Override
        public void onJsSuccess(String tag, String type, String platform, String idAdvert) {
            LogUtil.debug("", "js success " + idAdvert);
        }

        @Override
        public void onJsFail(String tag, String type, String platform, String idAdvert) {
            LogUtil.debug("", "js fail " + idAdvert);
        }
    }
}
