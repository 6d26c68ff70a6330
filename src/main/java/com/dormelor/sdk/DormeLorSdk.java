/*
 * Static entry point that checks the configuration for null, keeps it in fnConfig and hands it to
 * init() and then loader().
 */
package com.dormelor.sdk;

import android.content.Context;
import android.util.Log;

public class DormeLorSdk {

    private static final String TAG = DormeLorSdk.class.getName();

    /**
     * fn配置信息
     */
    public static DormeLorConf fnConfig;



    /**
     * A null config is only logged; fnConfig and the load state are left as they were.
     */
    public static void initSDK(final Context context, DormeLorConf config){
        if (config == null) {
            Log.e("5.1.5" + 50101, "init error config null");
            return;
        }
        fnConfig=config;
         config.init().loader(context);
    }

    private DormeLorSdk() {

    }


}
