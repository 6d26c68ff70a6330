/*
 * Holds the SDK's configuration and runs its one-time startup. A Builder produces the instance,
 * and the constructor stores it in the static config, so config() and init() read whichever
 * instance was built last. DormeLorSdk.initSDK calls init() and then loader(). On the first
 * successful pass, loader gathers device data (location, screen size, OAID, identifiers, app
 * label, version and package) into SourceInitializer's DeviceInfo, starts DeviceReportTask on a
 * new thread, installs a DeviceInfoHandler on the main looper and sets initializeSkd. Every loader
 * call ends with checkInit, which posts to /check/init.
 */
package com.dormelor.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.dormelor.sdk.library.DeviceInfoHandler;
import com.dormelor.sdk.library.DeviceReportTask;
import com.dormelor.sdk.library.SourceInitializer;
import com.dormelor.sdk.library.LogUtil;
import com.dormelor.sdk.library.DeviceInfo;
import com.dormelor.sdk.library.OaidListener;
import com.dormelor.sdk.library.OaidTimeoutTask;
import com.dormelor.sdk.library.OaidHelper;
import com.dormelor.sdk.library.CheckInitCallback;
import com.dormelor.sdk.library.RequestUtil;
import com.dormelor.sdk.library.ScreenSize;
import com.dormelor.sdk.library.LocationReporter;
import com.dormelor.sdk.library.LocationTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

/**
 * 基础配置类
 */
public class DormeLorConf {
    /**
     * sdk 包名
     */
    public final static String sdkPackageName="com.dormelor.sdk";
   /**
    * 应用上下文
    * */
   private Context applicationContext;

    /*应用id*/
    private String appId ="";
    public Handler mSubHandler;

    /**
     * Posts an empty parameter map, after RequestUtil.buildParams, to the /check/init path, with a
     * CheckInitCallback that holds applicationContext; that field is only set by loader, so a call
     * made before loader passes null to the callback.
     */
    public void checkInit(){
        Map paramsMap = new HashMap();
        RequestUtil.post(RequestUtil.buildUrl("/check/init"), RequestUtil.buildParams(paramsMap), new CheckInitCallback(applicationContext));

    }
    // 默认关闭 测试模式
    private   boolean isTest=false;
    //默认开启调试模式
    private boolean isDebug = true;
    //sdk内部开启关闭调试模式
    private   boolean sdkDebug = true;
    //是否已经初始化成功
    public static boolean initializeSkd = false;
    public static  String DataBindBytes="1";
    //设备数据
    public static DeviceInfo deviceInfo;

    /**
     * Checks the app id of the most recently built configuration, read through the static config
     * rather than this. An empty one is logged and clears initializeSkd. Both branches return
     * this, so the chain in initSDK goes on to loader either way.
     */
    public DormeLorConf init() {
        if (TextUtils.isEmpty(config.getAppId())) {//APPKEY 没有配置
            Log.e( "5.1.5" + 50103, "init error appId empty");
            initializeSkd=false;
            return this;
        }
        return  this;
    }

    /**
     * Records the context, then collects data only while initializeSkd is false; once it is set,
     * later calls only rerun checkInit. The static deviceInfo is a second guard: if it was filled
     * but initializeSkd was cleared again, the data is not collected again, but the handler is
     * still replaced.
     */
    public void loader(final Context context){
        this.applicationContext=context;
        if(!initializeSkd) {
            // SourceInitializer.instance is created on first use and shared; its context is set
            // before the handler and the report task are built from it.
            if (SourceInitializer.instance == null) {
                SourceInitializer.instance = new SourceInitializer();
            }
            SourceInitializer instance = SourceInitializer.instance;
            SourceInitializer.InitCallback callback=new SourceInitializer.InitCallback() {};
            instance.context = context;
            if (deviceInfo == null) {
                if (LocationTracker.instance == null) {
                    LocationTracker.instance = new LocationTracker();
                }
                LocationTracker tracker = LocationTracker.instance;
                // A null context leaves the tracker's earlier context in place.
                if (context != null) {
                    tracker.context = context;
                }
                tracker.useLastKnown = true;
                if (tracker.locationManager == null) {
                    tracker.locationManager = (LocationManager) tracker.context.getSystemService(Context.LOCATION_SERVICE);
                }
                PackageManager packageManager = tracker.context.getPackageManager();
                // Either fine or coarse location permission is enough. With neither, only an error
                // is logged, and location stays whatever tracker.lastLocation already holds.
                boolean fineGranted = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                        tracker.context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                boolean coarseGranted = packageManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        tracker.context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (!fineGranted && !coarseGranted) {
                    if (tracker.useLastKnown) {
                        synchronized (RequestUtil.class) {}
                        Log.e("5.1.5", "The location permission is not obtained");
                    }
                } else {
                    LogUtil.debug("", "isopengps=>" + tracker.isGpsOpen());
                    Criteria criteria;
                    // A criteria object is built only when isGpsOpen reports true; otherwise no
                    // location is read in this pass.
                    if (tracker.isGpsOpen()) {
                        for (String provider : tracker.locationManager.getProviders(true)) {
                            LogUtil.debug("", provider);
                        }
                        criteria = new Criteria();
                        // Altitude is required.
                        criteria.setAccuracy(Criteria.ACCURACY_FINE);
                        criteria.setAltitudeRequired(true);
                        criteria.setBearingRequired(false);
                        criteria.setSpeedRequired(false);
                        criteria.setPowerRequirement(Criteria.POWER_LOW);
                    } else {
                        criteria = null;
                    }
                    if (criteria != null) {
                        // useLastKnown was set true above, so this pass reads the cached fix
                        // instead of registering the listener in the else branch.
                        if (tracker.useLastKnown) {
                            // 直接取最后一次已知位置
                            LocationManager locationManager = tracker.locationManager;
                            // getBestProvider with enabledOnly false may also pick a disabled
                            // provider. getLastKnownLocation can return null, and then
                            // lastLocation keeps its earlier value.
                            Location lastKnownLocation = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, false));
                            tracker.lastKnownLocation = lastKnownLocation;
                            if (lastKnownLocation != null) {
                                tracker.lastLocation = new LocationReporter(lastKnownLocation.getLongitude(), tracker.lastKnownLocation.getLatitude(),
                                        tracker.lastKnownLocation.getAltitude(), tracker.lastKnownLocation.getAccuracy(),
                                        tracker.lastKnownLocation.getBearing(), tracker.lastKnownLocation.getSpeed(),
                                        tracker.lastKnownLocation.getTime());
                            }
                        } else {
                            String provider = tracker.provider = tracker.locationManager.getBestProvider(criteria, false);
                            LocationTracker.GpsLocationListener listener = tracker.listener = new LocationTracker.GpsLocationListener(tracker.context, null);
                            tracker.locationManager.requestLocationUpdates(provider, 0L, 0.0F, listener);
                        }
                    } else if (!tracker.useLastKnown) {
                        throw null;
                    }
                }
                LocationReporter location = tracker.lastLocation;
                // Ensures DeviceReportTask gets a non-null LocationReporter even when no fix was
                // read.
                if (location == null) {
                    location = new LocationReporter(false);
                }
                Context appContext = instance.context;
                // The metrics come from the default display, so width and height follow the
                // current orientation, e.g. 1080 by 2340 in portrait is reported as 2340 by 1080
                // in landscape.
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                ScreenSize screenSize = new ScreenSize(metrics.widthPixels, metrics.heightPixels);
                LogUtil.debug("", screenSize.toString());
                OaidHelper oaidHelper = new OaidHelper();
                Context oaidContext = instance.context;
                requestOaid: {
                    // The MSA path is tried only on API 30 and above. InitSdk returns a code
                    // immediately, and the listener and the 300 ms timeout task act later. The
                    // report thread waits for one of them before it sends the oaid.
                    if (Build.VERSION.SDK_INT >= 30) {
                        try {
                            int code = MdidSdkHelper.InitSdk(oaidContext, false, new OaidListener(oaidHelper));
                            LogUtil.debug("", String.valueOf(code));
                            new Timer().schedule(new OaidTimeoutTask(oaidHelper, code), 300L);
                            break requestOaid;
                        } catch (Exception e) {}
                    }
                    // 无法通过 MSA 获取时使用默认方式
                    oaidHelper.setOaid(oaidHelper.getDefaultOaid());
                }
                // On API 30+ this can run before the listener or the timeout has set a value;
                // DeviceReportTask copies the value that comes later.
                String oaid = oaidHelper.oaid;
                String deviceId;
                // The IMEI is read only when READ_PHONE_STATE is granted. A null result, a missing
                // permission or any thrown exception all leave deviceId as the empty string.
                try {
                    if (appContext.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE,
                            appContext.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        deviceId = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                        if (deviceId == null) {
                            deviceId = "";
                        }
                    } else {
                        deviceId = "";
                    }
                } catch (Exception e) {
                    deviceId = "";
                }
                // These fields are written into SourceInitializer's own DeviceInfo. The same
                // object is later published as the static deviceInfo, so the next loader call
                // skips this block.
                DeviceInfo info = instance.deviceInfo;
                info.imei = deviceId;
                info.imsi = "";
                info.oaid = oaid;
                String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                info.androidId = androidId == null ? "" : androidId;
                // Short display name without daylight time, for example PST for
                // America/Los_Angeles in an English locale.
                info.timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
                info.screenWidth = String.valueOf(screenSize.width);
                info.screenHeight = String.valueOf(screenSize.height);
                info.ssid = "";
                info.bssid = "";
                // The MAC address is stored as returned; only null is replaced by the empty
                // string.
                String macAddress = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
                info.mac = macAddress == null ? "" : macAddress;
                synchronized (RequestUtil.class) {}
                info.sdkVersion = "5.1.5";
                Context labelContext = instance.context;
                String appName;
                synchronized (RequestUtil.class) {
                    appName = "";
                    try {
                        // An app whose label is a plain string rather than a resource has labelRes
                        // 0. getString then throws, and appName stays empty.
                        int labelRes = labelContext.getPackageManager().getPackageInfo(labelContext.getPackageName(), 0).applicationInfo.labelRes;
                        appName = labelContext.getResources().getString(labelRes);
                    } catch (Exception e) {}
                }
                info.appName = appName;
                Context versionContext = instance.context;
                String appVersion;
                synchronized (RequestUtil.class) {
                    appVersion = "";
                    try {
                        // versionName can be null, and that null is stored as is; only a thrown
                        // exception keeps the empty default.
                        appVersion = versionContext.getPackageManager().getPackageInfo(versionContext.getPackageName(), 0).versionName;
                    } catch (Exception e) {}
                }
                info.appVersion = appVersion;
                Context packageContext = instance.context;
                String packageName;
                synchronized (RequestUtil.class) {
                    packageName = "";
                    try {
                        packageName = packageContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 0).packageName;
                    } catch (Exception e) {}
                }
                info.packageName = packageName;
                info.os = "android";
                info.osVersion = Build.VERSION.RELEASE;
                info.model = Build.MODEL;
                info.brand = Build.BRAND;
                // Setting the static field here, before the thread starts, is what makes later
                // loader calls skip collection.
                deviceInfo = info;
                // The report runs on its own thread, so loader returns without waiting for the
                // OAID listener or the timeout.
                new Thread(new DeviceReportTask(instance, location, oaidHelper)).start();
            }
            // The handler is bound to the main looper of the stored context and receives the empty
            // InitCallback created above.
            instance.handler = new DeviceInfoHandler(instance, instance.context.getMainLooper(), callback);
            // Set only after the handler exists. An exception thrown anywhere above leaves it
            // false, so the next loader call runs this block again.
            initializeSkd=true;
        }
         // Runs on every call, including repeats after initialisation succeeded.
         checkInit();
    }

    /**
     * Copies appId, isTest and isDebug from the builder and makes this the static config,
     * replacing any earlier instance.
     */
    private DormeLorConf(Builder builder) {
        this.appId= builder.appId;
        this.isTest=builder.isTest;
        this.isDebug=builder.isDebug;
        config=this;
    }
    private static DormeLorConf config;
  /**
   * Returns the last constructed configuration. When none has been built yet, it logs code 50102
   * and returns null.
   */
  public static DormeLorConf config(){
        if (config != null) {
            return  config;
        } else {
            Log.e("fn sdk init", String.format("sdk was not init(%d)", 50102));
            return null;
        }
  }
    public String getAppId() {
        return appId;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Context getApplicationContext( ) {
            return applicationContext;
    }
    public static class Builder {
        private String appId;
        private boolean isTest=false;
        /**
         * The default is false here, although DormeLorConf's own field defaults to true. The
         * constructor always copies this value.
         */
        private boolean isDebug=false;

        public Builder appId( String appId) {
            this.appId = appId;
            return this;
        }
        public String getAppId() {
            return appId;
        }
        public boolean isDebug(){
            return this.isDebug;
        }
        public boolean isTest(){
            return this.isTest;
        }
        public Builder debug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }
        public Builder test(boolean isTest) {
            this.isTest =isTest;
            return this;
        }
        /**
         * An empty or null appId is logged and clears initializeSkd, but a configuration is built
         * and returned in both cases.
         */
        public DormeLorConf build(){
            if (TextUtils.isEmpty(appId)) {//APPKEY 没有配置
                Log.e( "5.1.5" + 50103, "appId was error");
                initializeSkd=false;
                return new DormeLorConf(this);
            }else{
                return new DormeLorConf(this);
            }
        }
    }

    public boolean isDebug()  {
        return this.isDebug;
    }
    public boolean isTest()  {
        return this.isTest;
    }
    public boolean sdkDebug()  {
        return this.sdkDebug;
    }
    /**
     * Reads the static flag, so every instance reports the same value.
     */
    public boolean getIsInitializeSkd() {
        return initializeSkd;
    }
}
