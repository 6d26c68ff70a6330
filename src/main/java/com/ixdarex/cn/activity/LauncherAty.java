/*
 * Runs the start-up checks that gate entry into the web screen. On data init it rejects devices
 * below Constants.SUPPORT_VERSION by toasting and exiting; otherwise it reads a stored privacy
 * flag and either opens the privacy route and finishes, or requests runtime permissions. Granting,
 * or pressing cancel in the follow-up dialog, ends in jumpPage, which opens MAgentWeb with a fixed
 * start URL and closes this screen. A Timer-driven countdown and the skip handler share the timer
 * field and also end in jumpPage.
 */
package com.ixdarex.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdarex.cn.R;
import com.ixdarex.cn.base.BaseActivity;
import com.ixdarex.cn.base.BasePresenter;
import com.ixdarex.cn.databinding.ActivityAccountLauncherBinding;
import com.ixdarex.cn.utils.Constants;
import com.ixdarex.cn.utils.RxUtils;
import com.ixdarex.cn.utils.SharedUtils;
import com.ixdarex.cn.utils.StringUtils;
import com.ixdarex.cn.utils.ViewManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/aty/launcher")
public class LauncherAty extends BaseActivity<BasePresenter, ActivityAccountLauncherBinding> {

    /**
     * Seconds left in the countdown. The handler shows the value and then decrements it, so from 3
     * the label reads 3, 2, 1, and the jump runs on the fourth tick, when the value is 0.
     */
    private int time = 3;
    private SharedUtils sharedUtils;
    private Disposable mDisposable;
    /**
     * Shared by startTimer, the handler and skip. Whichever stops it cancels it and sets it to
     * null, so the later null checks skip a second cancel.
     */
    private Timer timer;
    int SPLASH_LOAD_TIMEOUT = 5000;

    @Override
    public void createPresenter() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_account_launcher;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().transparentBar().init();
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
        // ifShowPrivacy reads the privacy flag through this instance, so it has to exist before
        // checkPhoneVersion runs.
        sharedUtils = new SharedUtils(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

    }

    @Override
    public void initDatas() {
        checkPhoneVersion();
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }

    /**
     * 检测当前系统版本
     */
    private void checkPhoneVersion() {
        // Below the supported API level the app shows a toast and exits, so neither the privacy
        // step nor the permission step runs.
        if (Build.VERSION.SDK_INT < Constants.SUPPORT_VERSION) {
            toastShort(getString(R.string.app_support_system));
            ViewManager.getInstance().exitApp(this);
        } else {
            ifShowPrivacy();
        }
    }

    /**
     * 隐私政策
     */
    private void ifShowPrivacy() {
        // The flag lives in the privacy_dialog store, and only the exact value shown counts as
        // accepted.
        String is_once = sharedUtils.getStringShare("privacy_dialog", "is_once");
        // A null or empty flag and any value other than shown both go to the privacy route. This
        // screen is finished, so back does not return to it.
        if (!StringUtils.isNullOrEmpty(is_once)) {
            if ("shown".equals(is_once)) {
                getPermissions();
            } else {
                ARouter.getInstance().build("/aty/privacy").navigation();
                finish();
            }
        } else {
            ARouter.getInstance().build("/aty/privacy").navigation();
            finish();
        }
    }

    /**
     * 系统权限申请
     */
    private void getPermissions() {
        // The callback gets one boolean for the whole permission request: true jumps straight on,
        // and false opens the explanation dialog.
        RxUtils.CheckPermissions(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean grante) throws Exception {
                if (grante) {
                    //拿到权限后其他操作
                    permissionOver();
                } else {
                    showDialogPermissions();
                }
            }
        });
    }

    /**
     * 没有权限
     */
    private void showDialogPermissions() {
        // Cancel proceeds to jumpPage without the permissions. Continue calls getPermissions
        // again, so the user can loop between the request and this dialog until they grant or
        // cancel.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(R.string.childe_permissions)
                .setMessage(R.string.agree_permissions_unavailable)
                .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        permissionOver();
                    }
                })
                .addAction(0, R.string.continue_apply, QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        getPermissions();
                    }
                })
                .show();
    }

    private void permissionOver() {
        jumpPage();
    }


    /* Handler 3s倒计时 */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only the message code that startTimer posts is handled. At zero the timer is
            // cancelled and cleared before the page jump.
            if (message.what == 0x100) {
                if (time == 0) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    jumpPage();
                } else {
                    bindingView.tvCount.setText("跳过" + " " + time);
                    time--;

                }
            }
        }
    };

    /* Timer 3s倒计时 */
    private void startTimer() {
        // Zero delay with a 1000 ms period, so the first tick arrives at once and the label then
        // changes once a second. Ticks are posted to mHandler so the views are touched on the
        // thread that created the handler, not on the Timer thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 间隔 1秒 抛出 handler 中
                mHandler.sendEmptyMessage(0x100);
            }
        }, 0, 1000);
    }

    /**
     * 跳过
     *
     * @param view
     */
    public void skip(View view) {
        // Stops the timer before jumping so it posts no further ticks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        jumpPage();
    }

    private void jumpPage() {
        // The no-animation flag together with overridePendingTransition(0, 0) removes the
        // transition both for opening the web screen and for this screen closing.
        Intent intent = new Intent(this, MAgentWeb.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", "https://web.mall.example/jt/mall/index.html#/");
        startActivity(intent);
        overridePendingTransition(0, 0);
        ViewManager.getInstance().finishActivity(this);
        finish();

    }

    @Override
    protected void onDestroy() {
        // Disposed only when it has been set; a null value is skipped.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
