/*
 * Robolectric tests of the app's start-up path. A first LauncherAty launch finishes and opens
 * PrivacyAty, whose consent button restarts the launcher. The launcher then requests three
 * permissions and opens MAgentWeb on the mall URL, either once they are granted or after the user
 * gives up on the denial dialog. SplashActivity started from the launcher intent asks for missing
 * permissions and opens the task page; started any other way, it just finishes. Setting the
 * privacy_dialog flag in SharedUtils lets a test skip the consent step.
 */
package com.ixdarex.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.ixdarex.cn.R;
import com.ixdarex.cn.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The three permissions the launcher and splash screens check; tests grant or deny exactly
     * these.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String MALL_URL = "https://web.mall.example/jt/mall/index.html#/";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the intent a home screen uses to start the app, which SplashActivity needs in order
     * to go on to the web page.
     */
    private static Intent launcherIntent(Class<?> cls) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), cls.getName());
    }

    /** The next screen started, past the system's permission requests. */
    private Intent nextScreen() {
        // Permission requests show up as started activities with ACTION_REQUEST_PERMISSIONS; they
        // are skipped so the screen after them is returned, or null when none was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private void assertStarted(Class<?> cls) {
        assertEquals(cls.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksConsentThenReachesTheMallWithPermissions() {
        LauncherAty first = Robolectric.buildActivity(LauncherAty.class, launcherIntent(LauncherAty.class)).setup().get();
        assertTrue(first.isFinishing());
        // With no consent recorded, the launcher finishes and opens the privacy screen.
        Intent toPrivacy = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyAty.class.getName(), toPrivacy.getComponent().getClassName());

        Robolectric.buildActivity(PrivacyAty.class, toPrivacy).setup();
        // tv_ok in the consent dialog restarts the launcher with a new intent, which the next step
        // reuses.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherAty.class.getName(), again.getComponent().getClassName());

        // With all three granted up front, the second launcher goes straight to the web screen on
        // the mall URL.
        shadowOf(app).grantPermissions(PERMISSIONS);
        LauncherAty launcher = Robolectric.buildActivity(LauncherAty.class, again).setup().get();
        Intent toWeb = shadowOf(app).getNextStartedActivity();
        assertEquals(MAgentWeb.class.getName(), toWeb.getComponent().getClassName());
        assertEquals(MALL_URL, toWeb.getStringExtra("url"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refusedPermissionsOfferToAskAgainOrGoOn() {
        // Marks the privacy dialog as already shown so this launch goes straight to the permission
        // request.
        new SharedUtils(app).setStringShare("privacy_dialog", "is_once", "shown");
        shadowOf(app).denyPermissions(PERMISSIONS);
        LauncherAty launcher = Robolectric.buildActivity(LauncherAty.class, launcherIntent(LauncherAty.class)).setup().get();
        ShadowActivity shadow = shadowOf(launcher);

        ShadowActivity.PermissionsRequest last = null;
        // Round 0 answers the denial dialog with continue_apply, which must issue a new request;
        // round 1 cancels, which goes on to the mall without asking again.
        for (int round = 0; round < 2; round++) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            // A new request object shows that the continue button really asked again.
            assertNotSame(last, request);
            assertEquals(3, request.requestedPermissions.length);
            last = request;
            launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.childe_permissions), shadowOf(dialog).getTitle().toString());
            assertEquals(app.getString(R.string.agree_permissions_unavailable), shadowOf(dialog).getMessage().toString());
            assertEquals(app.getString(R.string.continue_apply), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertEquals(app.getString(R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            // While the dialog is up, no screen has been started yet.
            assertNull(nextScreen());
            dialog.getButton(round == 0 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            // Idling the looper lets the button's handler and the dialog dismissal finish.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // Cancel issued no further request, so the last one is still the one from round 1.
        assertSame(last, shadow.getLastRequestedPermission());
        assertStarted(MAgentWeb.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void splashFromTheLauncherIntentReachesTheWebPage_otherwiseJustCloses() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent home = null;
        // The launcher intent is used only if the manifest lists SplashActivity as a launcher
        // entry; otherwise home stays null.
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0)) {
            if (entry.activityInfo.name.equals(SplashActivity.class.getName())) {
                home = launcherIntent(SplashActivity.class);
            }
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, home).setup().get();
        Intent toWeb = nextScreen();
        assertEquals(MAgentWeb.class.getName(), toWeb.getComponent().getClassName());
        assertEquals(app.getString(R.string.task_page_url), toWeb.getStringExtra("url"));
        assertTrue(splash.isFinishing());

        // Started with a plain intent instead of the launcher intent, splash starts nothing and
        // finishes.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForLackedPermissionsBeforeGoingOn() {
        // Only one of the three permissions is granted, so splash requests the other two and waits
        // without finishing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent(SplashActivity.class)).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        assertFalse(splash.isFinishing());
        // Both results are 0, which is PERMISSION_GRANTED, so splash goes on to the web screen and
        // finishes.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertStarted(MAgentWeb.class);
        assertTrue(splash.isFinishing());
    }
}
