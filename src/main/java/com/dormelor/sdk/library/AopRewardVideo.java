package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a reward video ad's quick app.
 */
public class AopRewardVideo {
    public VideoParam videoParam;

    /** Starts the quick app's link and tells the listener whether something took it. */
    public void openQuickApp(Activity activity, WakeUpListener listener, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            listener.onSuccess(url);
        } catch (ActivityNotFoundException e) {
            listener.onFailure("no quick app engine for " + url, String.valueOf(e.getMessage()));
        }
    }
}
