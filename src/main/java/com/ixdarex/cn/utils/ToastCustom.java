/*
 * Shows a short toast from any thread by posting it to the main looper.
 */
package com.ixdarex.cn.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixdarex.cn.App;

/*
 * description:任意线程可调用的短Toast
 */
public class ToastCustom {
    public static void showShort(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Uses the application instance as the context, so App.onCreate must already have
                // run.
                Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
