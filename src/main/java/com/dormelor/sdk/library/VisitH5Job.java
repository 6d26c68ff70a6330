/*
 * Opens a URL in whichever activity answers ACTION_VIEW and reports the outcome to an optional
 * WakeUpListener.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the ad's H5 landing page (message.text) in the browser and tells the listener.
 */
public class VisitH5Job {
    public static VisitH5Job instance;
    public TextHolder message;
    public WakeUpListener listener;

    /**
     * message must be set before start; success is reported as soon as startActivity returns, not
     * when the page has loaded.
     */
    public void start(Activity activity) {
        String url = message.text;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if (listener != null) {
                listener.onSuccess(url);
            }
        } catch (ActivityNotFoundException e) {
            // Only a missing handler activity is caught; the failure text carries the URL, and a
            // null exception message is passed as "null".
            if (listener != null) {
                listener.onFailure("no browser for " + url, String.valueOf(e.getMessage()));
            }
        }
    }
}
