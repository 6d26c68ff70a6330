// Stand-in for ARouter's Postcard: a route path with its extras; navigation() starts the activity
// that ARouter found for the path, or logs and starts nothing when there is none.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Postcard {

    private final Context context;
    private final Class<?> destination;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context context, String path, Class<?> destination) {
        this.context = context;
        this.path = path;
        this.destination = destination;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public void navigation() {
        if (destination == null || context == null) {
            Log.w("ARouter", "There is no route matched the path [" + path + "]");
            return;
        }
        Intent intent = new Intent(context, destination);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
