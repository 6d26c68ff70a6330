package com.dormelor.sdk.library;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Receives the device report's answer on the main looper: what is the HTTP code (-1 when the
 * request failed), obj the answer's text.
 */
public class DeviceInfoHandler extends Handler {

    /**
     * The initializer and the callback are not used; the handler keeps no state.
     */
    public DeviceInfoHandler(SourceInitializer initializer, Looper looper, SourceInitializer.InitCallback callback) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 200) {
            LogUtil.debug("", "device report=>" + msg.obj);
        } else {
            Log.e("5.1.5" + msg.what, String.valueOf(msg.obj));
        }
    }
}
