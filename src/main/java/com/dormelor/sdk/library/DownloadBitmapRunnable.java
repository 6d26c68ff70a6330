/*
 * Run on a worker thread, it opens the URL, decodes the stream into a Bitmap, optionally scales
 * it, and reports either the bitmap or a failure message to the callback.
 */
package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image and hands it to the callback, scaled to width x height when both are given.
 */
public class DownloadBitmapRunnable implements Runnable {
    private final URL url;
    private final int width;
    private final int height;
    private final BitmapCallback callback;

    public DownloadBitmapRunnable(URL url, int width, int height, BitmapCallback callback) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void run() {
        try (InputStream in = url.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it can't decode, and that is reported as a
            // failure rather than passed on.
            if (bitmap == null) {
                callback.onLoadFailed("not an image: " + url);
                return;
            }
            // Scaling needs both dimensions to be positive; for example, 300 by 0 keeps the
            // image's own size.
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            callback.onBitmapLoaded(bitmap);
        } catch (Exception e) {
            // Any exception, whether from the network or the decoder, becomes a failure carrying
            // its message, or "null" when it has none.
            callback.onLoadFailed(String.valueOf(e.getMessage()));
        }
    }
}
