/*
 * Runs the splash stage. It first lets the window draw under the status bar and display cutout,
 * then requests any missing phone, location and storage permissions, then loads a splash ad into
 * the container. The ad's error or close callback calls next(), which opens the web main screen
 * only when the app was started from the launcher, then finishes without animation. mPaused
 * records that the screen went to the background, so coming back to it also moves on through
 * next().
 */
package com.ixdarex.cn.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fn.sdk.api.splash.FnSplashAd;
import com.fn.sdk.api.splash.FnSplashAdListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdarex.cn.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends FragmentActivity {
    private final static String TAG = "SplashActivity";
    private final static int SPLASH_LOAD_TIMEOUT = 5000;
    /**
     * Links the request in checkAndRequestPermission to onRequestPermissionsResult; any value
     * works as long as both use it.
     */
    private final static int PERMISSIONS_REQUEST_CODE = 1024;
    private FrameLayout mContainer;
    /**
     * True from onPause until the next onResume; it lets onResume tell a return from the
     * background apart from the first resume.
     */
    private boolean mPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //状态栏使用深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mContainer = (FrameLayout) this.findViewById(R.id.container);
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28, short-edges cutout mode plus the stable and fullscreen layout flags let the
        // content, and so the ad, extend behind the cutout and status bar.
        if (sdkInt >= Build.VERSION_CODES.P) { //android 9.0刘海屏全面屏适配
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        //权限校验与启屏流程
        if (checkAndRequestPermission()) {
            loadAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate sees false and stays on the splash. Only a resume that
        // follows a pause moves on, for example after the ad opened another app and the user came
        // back.
        if (mPaused) {
            next();
        }
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so Back cannot close the splash before next() runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // The system permission dialog pauses this activity and sets mPaused. Resetting it
            // here keeps the following onResume from calling next() and skipping the ad. The ad
            // loads whether or not the permissions were granted.
            mPaused = false;
            loadAd();
        }
    }

    /**
     * 权限校验，缺少权限时发起申请并返回false
     */
    private boolean checkAndRequestPermission() {
        // Below API 23 permissions are granted at install time, so there is nothing to request and
        // onCreate loads the ad at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> lackedPermissions = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (lackedPermissions.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested; if just location is denied, requestArr has
        // length 1. Returning false moves loadAd to onRequestPermissionsResult.
        String[] requestArr = new String[lackedPermissions.size()];
        lackedPermissions.toArray(requestArr);
        requestPermissions(requestArr, PERMISSIONS_REQUEST_CODE);
        return false;
    }

    /**
     * 从桌面启动时进入网页主界面，然后关闭启动页
     */
    private void next() {
        // When started any other way, meaning not ACTION_MAIN with the LAUNCHER category, the
        // splash only finishes and control returns to whatever started it.
        if (isLauncher()) {
                Intent intent = new Intent(this, MAgentWeb.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("url", getString(R.string.task_page_url));
                startActivity(intent);
        }
        finish();
        // Zero animation resources after finish() suppress the exit transition, matching the
        // no-animation flag on the started intent.
        overridePendingTransition(0, 0);
    }

    /**
     * 判断是否从桌面Launcher启动
     *
     * @return true：是从桌面点击Launcher进入的
     */
    private boolean isLauncher() {
        Intent intent = getIntent();
        return intent != null && (intent.hasCategory(Intent.CATEGORY_LAUNCHER))
                && Intent.ACTION_MAIN.equals(intent.getAction());
    }

    /**
     * 加载开屏广告
     */
    private void loadAd() {
        FnSplashAd ad = new FnSplashAd();
        ad.loadAd(this, mContainer, "YOUR_SPLASH_AD_ID", new FnSplashAdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onError(int unionId, String msg, String unionPosId) {
                // A failed load moves on at once, so the user is not left looking at an empty
                // container.
                next();
            }

            @Override
            public void onExposure() {
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
                // Closing the ad, whether skipped or timed out by the SDK, is the normal way out
                // of the splash.
                next();
            }

        });
    }
}
