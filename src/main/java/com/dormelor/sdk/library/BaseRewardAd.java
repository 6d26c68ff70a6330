/*
 * Delivers reward-ad events to the ad's listener on the UI thread. dispatchEvent builds a Handler
 * on the activity's main looper for each call, posts one message carrying the event code and
 * payload, and the handler's switch maps that code to a single FnRewardListener callback. The
 * listener is read from the RewardEventBinder when the message is handled, not when it is posted,
 * so callbacks run asynchronously on the main thread. Codes 1, 3, 4, 5, 6, 7, 8 and 9 map to
 * callbacks; any other code is dropped.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.dormelor.sdk.api.FnRewardListener;

public abstract class BaseRewardAd<T>{
    public String slotId;

    public String sceneId;

    /**
     * The handler argument must be a RewardEventBinder, because it is cast before the listener is
     * read. If handler is null, the message is still posted but no callback fires.
     */
    public void dispatchEvent(Activity activity, RewardHandler handler, int what, Object obj) {
        // Binding to getMainLooper means the callback runs on the UI thread even when
        // dispatchEvent is called from a worker thread.
        Handler newHandler = new Handler(activity.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(handler != null){
                    // listener of the reward ad that owns the handler
                    FnRewardListener listener = ((RewardEventBinder)handler).getRewardListener();
                    switch (msg.what) {
                        case 1:
                            if (listener != null) {
                                listener.onLoad();
                            }
                            break;
                        // For code 9, obj must be a non-null AdError, since it is cast and then
                        // dereferenced. error.message is wrapped between fixed prefix and suffix
                        // text, while code and extra are passed through unchanged.
                        case 9: {
                            AdError error = (AdError) msg.obj;
                            String errorMessage = "\u83b7\u53d6\u5e7f\u544a\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u65b0\u83b7\u53d6\u3010"
                                    + error.message + "\u3011";
                            if (listener != null) {
                                listener.onError(error.code, errorMessage, error.extra);
                            }
                            break;
                        }
                        case 3:
                            if (listener != null) {
                                listener.onShow();
                            }
                            break;
                        case 4:
                            if (listener != null) {
                                listener.onExpose();
                            }
                            break;
                        case 6:
                            if (listener != null) {
                                listener.onClick();
                            }
                            break;
                        case 5:
                            if (listener != null) {
                                listener.onReward();
                            }
                            break;
                        case 7:
                            if (listener != null) {
                                listener.onComplete();
                            }
                            break;
                        case 8:
                            if (listener != null) {
                                listener.onClose();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        // obtainMessage fills what and obj, and sendToTarget queues the message on this one-off
        // handler.
        Message message = newHandler.obtainMessage(what, obj);
        message.sendToTarget();
    }
}
