/*
 * Stand-in for the device identifier service (MSA OAID library), which can't be had here: a device
 * that has that service. InitSdk returns its success code at once and, as the service does, answers
 * later, on its own thread: "supported", with this install's OAID, made once and kept in the
 * stand-in's own preferences.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    /** The code that InitSdk returns when the service is there and will answer. */
    private static final int INIT_OK = 0;

    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("mdid_sdk", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        final String id = oaid;
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.OnSupport(true, new IdSupplier() {
                    @Override
                    public String getOAID() {
                        return id;
                    }
                });
            }
        }).start();
        return INIT_OK;
    }
}
