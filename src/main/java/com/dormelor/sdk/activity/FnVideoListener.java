/*
 * Callback contract for video ad events. Each method gets the same four strings naming the ad, and
 * the two error callbacks also receive a numeric code and a message. The interface provides no
 * default bodies, so an implementation must define every callback.
 */
package com.dormelor.sdk.activity;

public interface FnVideoListener {

    void onShow(String tag ,String type, String platform, String idAdvert);

    void onError(String tag ,String type, String platform, String idAdvert, int errorCode, String errorMessage);

    void onLoad(String tag ,String type, String platform, String idAdvert);

    void onClose(String tag ,String type, String platform, String idAdvert);

    void onClick(String tag ,String type, String platform, String idAdvert);

    void onComplete(String tag ,String type, String platform, String idAdvert);

    void onWakeUp(String tag ,String type, String platform, String idAdvert);

    void onWakeUpError(String tag ,String type, String platform, String idAdvert, int errorCode, String errorMessage);

    void onJsSuccess(String tag ,String type, String platform, String idAdvert);

    void onJsFail(String tag ,String type, String platform, String idAdvert);

    void onExpose(String tag ,String type, String platform, String idAdvert);

    void onReward(String tag ,String type, String platform, String idAdvert);

}
