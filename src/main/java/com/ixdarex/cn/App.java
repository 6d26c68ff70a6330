/*
 * Application entry point: it publishes itself as the process-wide instance, then initialises
 * routing, the ad SDK with the settings from Constants, and push registration, in that order.
 */
package com.ixdarex.cn;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.DormeLorSdk;
import com.ixdarex.cn.utils.Constants;
import com.ixdarex.cn.utils.SharedUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/*
 * description:应用入口，初始化路由、广告SDK和推送
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that App.getInstance, which ToastCustom relies on, is
        // non-null for everything started afterwards.
        instance = this;
        ARouter.init(this);
        DormeLorSdk.initSDK(this, new DormeLorConf.Builder()
                .appId(Constants.FN_APP_ID)
                .debug(Constants.DEBUG)
                .test(Constants.TEST)
                .build());
        initPush();
    }

    /**
     * 注册推送，保存设备token
     */
    private void initPush() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The push device token goes into preferences file "sharedUtils" under key
                // "sharedUtils" and replaces any earlier token.
                new SharedUtils(App.this).setStringShare("sharedUtils", "sharedUtils", deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed registration is only logged; no token is stored, so readers get the
                // empty default.
                Log.e("App", "push register failed: " + code + " " + message);
            }
        });
    }
}
