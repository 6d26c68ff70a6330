/*
 * Robolectric tests of DormeLorSdk.initSDK, run against a local AdServer that listens on the port
 * of the configured server URL. Before each test, setUp clears the SDK's static state: config,
 * collected device info, init flag, and the source and location singletons. That way every test
 * starts from an uninitialized SDK whatever order the tests run in. The tests check that device
 * data is gathered once and reported once, that each initSDK call sends an init check, how
 * location permission shapes the report, and that a null config is ignored. The static await
 * helper drives the main looper until asynchronous results arrive, and other test classes reuse
 * it.
 */
package com.dormelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.dormelor.sdk.library.LocationTracker;
import com.dormelor.sdk.library.SourceInitializer;
import com.dormelor.server.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DormeLorSdkTest {

    private Application app;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        // Reset the statics that initSDK reads and writes, so each test sees a first
        // initialization rather than one left over from an earlier test.
        DormeLorSdk.fnConfig = null;
        DormeLorConf.deviceInfo = null;
        DormeLorConf.initializeSkd = false;
        SourceInitializer.instance = null;
        LocationTracker.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The server takes its port from the dormelor_server_url resource, so the SDK's requests
        // reach it without changing the URL the SDK uses.
        server = new AdServer(Uri.parse(app.getString(R.string.dormelor_server_url)).getPort()).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initCollectsDeviceDataOnceReportsLocationAndChecksInitOnEveryCall() {
        LocationManager locationManager = (LocationManager) app.getSystemService("location");
        // An enabled GPS provider with a known last fix makes location available; its longitude,
        // latitude and time (116.4, 39.9, 1234) are expected back in the report.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        fix.setTime(1234L);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        DormeLorSdk.initSDK(app, new DormeLorConf.Builder().appId("app-1").debug(true).test(false).build());

        // With the qualifiers w360dp-h640dp-xxhdpi the density is 3, so the screen is 360 x 3 =
        // 1080 by 640 x 3 = 1920 pixels.
        assertEquals("1080", DormeLorConf.deviceInfo.screenWidth);
        assertEquals("1920", DormeLorConf.deviceInfo.screenHeight);
        assertEquals("com.ixdarex.cn", DormeLorConf.deviceInfo.packageName);
        assertEquals("1.0.0", DormeLorConf.deviceInfo.appVersion);
        assertEquals("ixdarex", DormeLorConf.deviceInfo.appName);
        assertEquals("android", DormeLorConf.deviceInfo.os);
        assertEquals(Build.VERSION.RELEASE, DormeLorConf.deviceInfo.osVersion);
        // The report and the init check are sent off the main thread, so the test polls until the
        // server has seen exactly one of each.
        await("report and init check", () -> server.requestsTo("/device/report").size() == 1 && server.requestsTo("/check/init").size() == 1);
        Map<String, String> report = server.requestsTo("/device/report").get(0).params;
        assertEquals("app-1", report.get("appId"));
        assertEquals("1080", report.get("screenWidth"));
        assertEquals("true", report.get("locationAvailable"));
        assertEquals("116.4", report.get("longitude"));
        assertEquals("39.9", report.get("latitude"));
        assertEquals("1234", report.get("locationTime"));
        // The device identifier service's OAID for this install.
        assertEquals(app.getSharedPreferences("mdid_sdk", 0).getString("oaid", null), report.get("oaid"));
        // The report's answer comes back through the handler on the main looper.
        await("report answer", () -> ShadowLog.getLogsForTag("5.1.5").stream().anyMatch(log -> log.msg.contains("device report=>{\"code\":0}")));

        // The collected object is kept to show that a second initSDK reuses it instead of
        // collecting device data again.
        Object collected = DormeLorConf.deviceInfo;
        DormeLorSdk.initSDK(app, new DormeLorConf.Builder().appId("app-1").build());

        // The second call still sends an init check, while the device report count stays at one.
        await("second init check", () -> server.requestsTo("/check/init").size() == 2);
        assertSame(collected, DormeLorConf.deviceInfo);
        assertEquals(1, server.requestsTo("/device/report").size());
    }

    @Test
    public void withoutLocationPermissionTheReportCarriesThePlaceholder() {
        // Removing both location permissions from the manifest's requested list means the report
        // must mark location unavailable, even though a GPS fix is set below.
        PackageInfo packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        List<String> requested = new ArrayList<>(Arrays.asList(packageInfo.requestedPermissions));
        requested.remove("android.permission.ACCESS_FINE_LOCATION");
        requested.remove("android.permission.ACCESS_COARSE_LOCATION");
        packageInfo.requestedPermissions = requested.toArray(new String[0]);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        shadowOf((LocationManager) app.getSystemService("location")).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        DormeLorSdk.initSDK(app, new DormeLorConf.Builder().appId("app-1").build());

        await("report", () -> server.requestsTo("/device/report").size() == 1);
        Map<String, String> report = server.requestsTo("/device/report").get(0).params;
        assertEquals("false", report.get("locationAvailable"));
        // The placeholder longitude is 0.0 instead of the fix's 116.4, while screen data is still
        // reported.
        assertEquals("0.0", report.get("longitude"));
        assertEquals("1080", report.get("screenWidth"));
    }

    @Test
    public void nullConfigChangesNothingAndEmptyAppIdStillLoadsButIsRejected() {
        DormeLorConf kept = new DormeLorConf.Builder().appId("app-1").build();
        // A config set beforehand must survive initSDK(app, null) untouched, and neither device
        // info nor the init flag may appear.
        DormeLorSdk.fnConfig = kept;
        DormeLorSdk.initSDK(app, null);
        assertSame(kept, DormeLorSdk.fnConfig);
        assertTrue(DormeLorConf.deviceInfo == null);
        assertFalse(DormeLorConf.initializeSkd);

        // An empty appId is still accepted locally: device info is collected and both requests go
        // out, and the server then rejects them.
        DormeLorSdk.initSDK(app, new DormeLorConf.Builder().appId("").build());

        assertEquals("com.ixdarex.cn", DormeLorConf.deviceInfo.packageName);
        // The server turns down both requests; the check's and the report's failures are logged.
        await("two rejections", () -> ShadowLog.getLogsForTag("5.1.5400").size() == 2);
        assertEquals(1, server.requestsTo("/check/init").size());
        assertEquals(1, server.requestsTo("/device/report").size());
    }

    /** Runs the main looper's messages until the condition holds, for at most 5 seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time because the server and the SDK's request threads run
        // in real time, while the main looper only moves when idled here.
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked before idling, so one that already holds returns at once
        // without running any messages.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what);
            }
            // Handlers that post to the paused main looper, such as the report's answer, only run
            // when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to make progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed and looping on.
                throw new AssertionError(e);
            }
        }
    }
}
