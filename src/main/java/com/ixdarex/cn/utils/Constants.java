/*
 * App-wide constants: the lowest supported system version and the ad SDK settings that App passes
 * at startup.
 */
package com.ixdarex.cn.utils;

import android.os.Build;

public class Constants {
    /**
     * 支持的最低系统版本
     */
    public static final int SUPPORT_VERSION = Build.VERSION_CODES.LOLLIPOP;

    /**
     * 广告SDK配置
     */
    public static final String FN_APP_ID = "YOUR_FN_APP_ID";
    public static final boolean DEBUG = true;
    public static final boolean TEST = false;
}
