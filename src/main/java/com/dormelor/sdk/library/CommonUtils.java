package com.dormelor.sdk.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class CommonUtils {

    /** A modal dialog that shows the message while something loads. */
    public static Dialog createLoadingDialog(Activity activity, String message) {
        return new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).create();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Quick app links: the hap scheme, or the hapjs.org app address. */
    public static boolean isQuickAppUrl(String url) {
        return url != null && (url.startsWith("hap://") || url.matches("^https?://hapjs\\.org/app/.*"));
    }
}
