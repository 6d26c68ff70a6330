/*
 * Stand-in for the device identifier service (MSA OAID library), which can't be had here: a device
 * without that service. InitSdk answers "not supported" to the listener and returns its code.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** The code that InitSdk returns when the device does not support the service. */
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return DEVICE_NOT_SUPPORTED;
    }
}
