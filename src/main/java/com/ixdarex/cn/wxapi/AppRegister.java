/*
 * A broadcast receiver that, on every intent it receives, creates an IWXAPI through WXAPIFactory
 * and registers the app under APP_ID.
 */
package com.ixdarex.cn.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    /**
     * Public, static and not final, so other classes can read or reassign it before a broadcast
     * arrives.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String APP_SECRET = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(APP_ID);
    }

}
