package com.dormelor.sdk.library;

import android.content.Context;
import android.os.Handler;

/**
 * The SDK's state for one process: its context, the device data that init collects and the handler
 * through which the device report's answer comes back.
 */
public class SourceInitializer {
    public static SourceInitializer instance;
    public Context context;
    public DeviceInfo deviceInfo = new DeviceInfo();
    public Handler handler;

    public interface InitCallback {
    }
}
