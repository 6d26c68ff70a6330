/*
 * Receives the result of an image download: either the decoded bitmap or a failure message.
 */
package com.dormelor.sdk.library;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onLoadFailed(String message);

    void onBitmapLoaded(Bitmap bitmap);
}
