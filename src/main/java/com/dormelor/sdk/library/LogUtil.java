package com.dormelor.sdk.library;

import android.util.Log;

/**
 * The SDK's log lines: tags start with the SDK version, as in "5.1.5" + code.
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d("5.1.5" + tag, msg);
    }

    /**
     * The message followed by the throwable's stack trace, for one log line.
     */
    public static String appendThrowableString(String message, Throwable throwable) {
        String trace = Log.getStackTraceString(throwable);
        if (trace.isEmpty()) {
            return message;
        }
        return message + "\n  " + trace.replace("\n", "\n  ").trim();
    }
}
