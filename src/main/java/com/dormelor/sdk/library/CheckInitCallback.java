package com.dormelor.sdk.library;

import android.content.Context;
import android.util.Log;

/**
 * The answer to /check/init. Nothing reads a result from it: it keeps nothing and logs failures.
 */
public class CheckInitCallback implements RequestCallback {

    public CheckInitCallback(Context context) {
    }

    @Override
    public void onSuccess(byte[] body) {
        LogUtil.debug("", "check init ok");
    }

    @Override
    public void onFailure(int code, String message) {
        Log.e("5.1.5" + code, message);
    }
}
