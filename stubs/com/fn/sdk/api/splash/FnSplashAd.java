// Stand-in for the splash ad service (the SDK here has no splash part): there is never an ad to
// show, so every load reports an error and the screen goes on.
package com.fn.sdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

public class FnSplashAd {
    public void loadAd(Activity activity, ViewGroup container, String posId, FnSplashAdListener listener) {
        listener.onError(0, "no splash ad for " + posId, posId);
    }
}
