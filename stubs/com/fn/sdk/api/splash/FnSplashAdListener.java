// Stand-in for the splash ad service's listener (the SDK here has no splash part).
package com.fn.sdk.api.splash;

public interface FnSplashAdListener {
    void onLoaded();

    void onError(int unionId, String msg, String unionPosId);

    void onExposure();

    void onClick();

    void onClose();
}
