/*
 * Reads and writes string values in named, private preference files.
 */
package com.ixdarex.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * description:SharedPreferences存取，file为文件名
 */
public class SharedUtils {
    private Context context;

    public SharedUtils(Context context) {
        // Keeps the application context so that no caller's Activity is held.
        this.context = context.getApplicationContext();
    }

    public String getStringShare(String file, String key) {
        // A missing key reads as the empty string rather than null.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public void setStringShare(String file, String key, String value) {
        // apply writes to disk in the background, but readers see the new value in memory at once.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void clearShare(String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
