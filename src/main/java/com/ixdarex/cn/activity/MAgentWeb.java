/*
 * Hosts the main web page in an AgentWeb view and bridges it to native features. The start URL
 * comes from the launching intent. Page script reaches native code through AndroidInterface,
 * registered as android, and native code answers by calling page functions through quickCallJs,
 * such as paySuccess, wxBindSuccess('code'), oaid('id') and tupian('uri'). EventBus messages
 * become page calls on the main thread; registration happens in createPresenter and is removed in
 * onDestroy. Page file uploads go out through startActivityForResult and return in
 * onActivityResult, which completes the stored callback.
 */
package com.ixdarex.cn.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.duoyou.task.openapi.DyAdApi;
import com.dormelor.sdk.api.FnRewardAd;
import com.dormelor.sdk.api.FnRewardAdListener;
import com.ixdarex.cn.R;
import com.ixdarex.cn.base.BaseActivity;
import com.ixdarex.cn.base.BasePresenter;
import com.ixdarex.cn.bean.VersionInfo;
import com.ixdarex.cn.databinding.ActivityVideoPlayerBinding;
import com.ixdarex.cn.evnetbus.MessageWrapMain;
import com.ixdarex.cn.pay.PayAPI;
import com.ixdarex.cn.pay.aliapi.AliPayReq2;
import com.ixdarex.cn.pay.wxapi.WechatPayReq;
import com.ixdarex.cn.share.OnResponseListener;
import com.ixdarex.cn.share.WXShare;
import com.ixdarex.cn.utils.MD5Utils;
import com.ixdarex.cn.utils.MiitHelper;
import com.ixdarex.cn.utils.SharedUtils;
import com.ixdarex.cn.utils.StringUtils;
import com.ixdarex.cn.utils.ToastCustom;
import com.ixdarex.cn.utils.UpdateUtils;
import com.ixdarex.cn.wxapi.AppRegister;
import com.jiyi.jy_flssdk.JYFLSManager;
import com.jiyi.jy_flssdk.listener.JYFLSEventListener;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MAgentWeb extends BaseActivity<BasePresenter, ActivityVideoPlayerBinding> {

    /**
     * Built in initDatas. The bridge methods, the EventBus handler and onActivityResult all call
     * into it, so they assume initDatas has already run.
     */
    private AgentWeb mAgentWeb;
    private WXShare wxShare;
    /**
     * Pending upload callbacks from the page. Each one is kept until onActivityResult answers it
     * and is then cleared.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private SharedUtils sharedUtils;
    /**
     * Request codes that tell onActivityResult which stored callback to complete.
     */
    public final static int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;
    private static final int FILE_CHOOSER_RESULT_CODE = 1;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * only shows the hint.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrapMain messageWrap) {
        // The handler accepts either exactly paySuccess or a message starting with the wxBind
        // prefix followed by an auth code.
        if (!StringUtils.isNullOrEmpty(messageWrap.message)) {
            if ("paySuccess".equals(messageWrap.message)) {
                // The subscriber already runs on MAIN, so runOnUiThread runs this call
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAgentWeb.getJsAccessEntrace().quickCallJs("paySuccess");
                    }
                });
            } else if ("wxBind".equals(messageWrap.message.substring(0, 6))) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String code = messageWrap.message.substring(6, messageWrap.message.length());
                        StringBuffer sb = new StringBuffer("wxBindSuccess(").append("'").append(code).append("'").append(")");
                        mAgentWeb.getJsAccessEntrace().quickCallJs(sb.toString());
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Web history comes first: back navigates inside the page until there is no earlier entry.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            // A second press within TIME_EXIT of the last hint exits. With the hint shown at 10000
            // ms, a press at 11500 sees 12000 > 11500 and leaves. A press at 12500 shows the hint
            // again and resets the stored time.
            if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                toastShort("再次返回退出程序");
            }
            mBackPressed = System.currentTimeMillis();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void createPresenter() {
        // EventBus registration is made here and removed in onDestroy, so onGetMessage receives
        // nothing before this runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {

    }


    @Override
    public void initDatas() {
        // The share listener only shows short toasts for success, cancel and failure.
        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                toastShort("onSuccess");
            }

            @Override
            public void onCancel() {
                toastShort("onCancel");
            }

            @Override
            public void onFail(String error) {
                toastShort("onFail");
            }
        });
        //得到url路由传过来的数据
        String url = getIntent().getStringExtra("url");
        //获取主页面
        mBaseActivityBindings.topBar.setVisibility(View.GONE);
        //加载地址
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(bindingView.player, new LinearLayout.LayoutParams(-1, -1)).
                useDefaultIndicator(0, 0).setWebChromeClient(webChromeClient)
                .setAgentWebWebSettings(getSettings())
                .createAgentWeb()
                .ready()
                .go(url);
        // Registered under the name android, so page script calls these methods as
        // android.methodName(...).
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
        sharedUtils = new SharedUtils(this);
    }

    /**
     * 获取设置
     *
     * @return
     */
    private IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {

            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // Builds the default settings first, then changes two flags on the result.
                IAgentWebSettings agentWebSetting = super.toSetting(webView);
                //可以跨域上传
                agentWebSetting.getWebSettings().setAllowUniversalAccessFromFileURLs(true);
                //支持localStorage 本地存储
                agentWebSetting.getWebSettings().setDomStorageEnabled(true);
                return agentWebSetting;
            }
        };
    }

    /**
     * Sends the page's file inputs to the chooser helpers below. The openFileChooser path and
     * onShowFileChooser each store their callback for onActivityResult.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        //扩展浏览器上传文件
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            onenFileChooseImpleForAndroid(filePathCallback);
            // Returning true tells the WebView that the callback will be answered later.
            // onActivityResult does so even when nothing is picked.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };


    /**
     * Page script calls these methods on a WebView background thread, which is why the ad methods
     * move their work to the UI thread.
     */
    public class AndroidInterface {

        private boolean isOnReward = false;

        @JavascriptInterface
        public void share1(String url, String type, String title, String desc) {
            // share1 and share2 differ only in the first argument passed to WXShare.shareUrl: 0
            // here, 1 in share2.
            wxShare.shareUrl(0, MAgentWeb.this, url, type, title, desc);
        }

        @JavascriptInterface
        public void share2(String url, String type, String title, String desc) {
            wxShare.shareUrl(1, MAgentWeb.this, url, type, title, desc);
        }

        @JavascriptInterface
        public void update(String versionName, String versionCode, String versionUrl, String updateMode, String updateContent) {
            // A null or empty versionCode means there is no update info, and the updater is not
            // started.
            if (!StringUtils.isNullOrEmpty(versionCode)) {
                VersionInfo versionInfo = new VersionInfo();
                versionInfo.setUpdate_content(updateContent);
                versionInfo.setUpdate_mode(updateMode);
                versionInfo.setVersionname(versionName);
                versionInfo.setVersionurl(versionUrl);
                versionInfo.setVersioncode(versionCode);
                UpdateUtils.getInstance().start(MAgentWeb.this, versionInfo, new UpdateUtils.UpdateCallback() {
                    @Override
                    public void afterGetVersion() {

                    }
                });
            }
        }

        @JavascriptInterface
        public void jumpMine(String userId) {
            DyAdApi.getDyAdApi().jumpMine(MAgentWeb.this, userId);
        }

        @JavascriptInterface
        public void gameDetail(String adverId, String userId) {
            Log.e("DML-advertId", userId);
            Log.e("DML-userId", adverId);
            DyAdApi.getDyAdApi().jumpAdDetail(MAgentWeb.this, adverId, userId);
        }

        /*清除缓存*/
        @JavascriptInterface
        public void clearDiskCache() {
            AgentWebConfig.clearDiskCache(MAgentWeb.this);
        }

        @JavascriptInterface
        public void wxBind() {
            // A new API object is created and registered on every call.
            final IWXAPI wxApi = WXAPIFactory.createWXAPI(MAgentWeb.this, AppRegister.APP_ID, false);
            wxApi.registerApp(AppRegister.APP_ID);
            if (wxApi == null || !wxApi.isWXAppInstalled()) {
                toastShort("用户未安装微信");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // This state value matches the wxBind prefix that onGetMessage looks for when
                // passing the auth code back to the page.
                req.state = "wxBind";
                wxApi.sendReq(req);
            }

        }

        @JavascriptInterface
        public String getDeviceToken() {
            // Starts empty and stays empty if the read throws. Otherwise the page receives
            // whatever the store returns.
            String token = "";
            try {
                token = sharedUtils.getStringShare("sharedUtils", "sharedUtils");
            } catch (Exception e) {
            }
            return token;
        }

        @JavascriptInterface
        public void share3(String desc) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is null, and the plain text replaces the current clipboard content.
            ClipData clipData = ClipData.newPlainText(null, desc);
            clipboardManager.setPrimaryClip(clipData);

        }

        @JavascriptInterface
        public void ad1() {
            // The reward ad is loaded on the UI thread. Only onReward talks back to the page, by
            // calling adwancheng; the other callbacks just log.
            MAgentWeb.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FnRewardAd rewardAd = new FnRewardAd();
                    rewardAd.setUserId("YOUR_FN_USER_ID");
                    rewardAd.setExtraInfo("extraInfo");
                    rewardAd.loadAd(MAgentWeb.this, "YOUR_FN_AD_ID", new FnRewardAdListener() {
                        @Override
                        public void onError(int code, String err, String adPlacementId) {
                            Log.e("DML", String.format("error [%d - %s]", code, err));
                        }

                        @Override
                        public void onLoaded() {
                            Log.e("DML", "onLoaded");
                        }

                        @Override
                        public void onCached() {
                            Log.e("DML", "onCached");
                        }

                        @Override
                        public void onShow() {
                            Log.e("DML", "onShow");
                        }

                        @Override
                        public void onExpose() {
                            Log.e("DML", "onExpose");
                        }

                        @Override
                        public void onReward(String id) {
                            Log.e("DML", "onReward");
                            mAgentWeb.getJsAccessEntrace().quickCallJs("adwancheng");
                        }

                        @Override
                        public void onClick() {
                            Log.e("DML", "onClick");
                        }

                        @Override
                        public void onComplete() {
                            Log.e("DML", "onComplete");
                        }

                        @Override
                        public void onClose() {
                            Log.e("DML", "onClose");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void ad() {
            MAgentWeb.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starts the SDK session for the given user and then registers a second
                    // listener. Both listeners only log the message.
                    JYFLSManager.getInstance().startFLSWithUid("YOUR_FN_USER_ID", new JYFLSEventListener() {
                        @Override
                        public void eventListener(int nState, String message, HashMap<String, String> param) {
                            Log.e("DML", message);
                        }
                    });
                    JYFLSManager.getInstance().eventListener(new JYFLSEventListener() {
                        @Override
                        public void eventListener(int nState, String message, HashMap<String, String> param) {
                            Log.e("DML", message);
                        }
                    });
                }
            });

        }

        @JavascriptInterface
        public void adText() {
            // Uses the same load flow as ad1 but with a different user id. Here onReward only
            // logs, so the page gets no callback.
            MAgentWeb.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FnRewardAd rewardAd = new FnRewardAd();
                    rewardAd.setUserId("userId");
                    rewardAd.setExtraInfo("extraInfo");
                    rewardAd.loadAd(MAgentWeb.this, "YOUR_FN_AD_ID", new FnRewardAdListener() {
                        @Override
                        public void onError(int code, String err, String adPlacementId) {
                            Log.e("onError", String.format("error [%d - %s]", code, err));
                        }

                        @Override
                        public void onLoaded() {
                            Log.e("onLoaded", "onLoaded");
                        }

                        @Override
                        public void onCached() {
                            Log.e("onCached", "onCached");
                        }

                        @Override
                        public void onShow() {
                            Log.e("onShow", "onShow");
                        }

                        @Override
                        public void onExpose() {
                            Log.e("onExpose", "onExpose");
                        }

                        @Override
                        public void onReward(String id) {
                            Log.e("onReward", "onReward");
                        }

                        @Override
                        public void onClick() {
                            Log.e("onClick", "onClick");
                        }

                        @Override
                        public void onComplete() {
                            Log.e("onComplete", "onComplete");
                        }

                        @Override
                        public void onClose() {
                            Log.e("onClose", "onClose");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public String getSign(String content) {
            // Wraps the content in fixed text on both sides before hashing. For example, content x
            // is hashed as chixdou.
            return MD5Utils.stringToMD5("chi" + content + "dou");
        }

        @JavascriptInterface
        public void weChatPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
            // Every field comes from the page except the package value, which is fixed to
            // Sign=WXPay.
            WechatPayReq payReq = new WechatPayReq.Builder().with(MAgentWeb.this)
                    .setAppId(appid)
                    .setPartnerId(partnerid)
                    .setPrepayId(prepayid)
                    .setNonceStr(noncestr)
                    .setPackageValue("Sign=WXPay")
                    .setTimeStamp(timestamp)
                    .setSign(sign)
                    .create();
            payReq.setOnWechatPayListener(new WechatPayReq.OnWechatPayListener() {
                @Override
                public void onPaySuccess(int errCode) {
                    ToastCustom.showShort("支付成功！");
                    // Success shows a toast and also calls paySuccess in the page; failure only
                    // shows a toast.
                    mAgentWeb.getJsAccessEntrace().quickCallJs("paySuccess");
                }

                @Override
                public void onPayFailure(int errCode) {
                    ToastCustom.showShort("支付失败！");
                }
            });
            PayAPI.getInstance().sendPayRequest(payReq);
        }

        @JavascriptInterface
        public void aliPay() {
            AliPayReq2.Builder builder = new AliPayReq2.Builder();
            builder.setRawAliPayOrderInfo("");
            builder.setSignedAliPayOrderInfo("");
            AliPayReq2 aliPayReq = builder.create();
            PayAPI.getInstance().sendPayRequest(aliPayReq);
        }

        @JavascriptInterface
        public boolean getIsBig() {
            // True on API 29 and above, the same threshold getOaid uses to choose its path.
            return Build.VERSION.SDK_INT >= 29;
        }

        @JavascriptInterface
        public void getOaid() {
            Log.i("DML","oaid = 888");
            try {
                String oaid = "";
                // On API 29 and above MiitHelper answers asynchronously through OnIdsAvalid. Older
                // versions read the slot-0 IMEI and answer at once. Both paths send oaid('value')
                // to the page.
                if (Build.VERSION.SDK_INT >= 29) {
                     /*更新OAID*/
                    MiitHelper mMiitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                        @Override
                        public void OnIdsAvalid(String oaid) {
                            Log.i("DML", "oaid = " + oaid);
                            StringBuffer sb = new StringBuffer("oaid(").append("'").append(oaid).append("'").append(")");
                            mAgentWeb.getJsAccessEntrace().quickCallJs(sb.toString());
                        }
                    });
                    Log.i("json","oaid = 获取OAID");
                    mMiitHelper.getDeviceIds(MAgentWeb.this);
                } else {
                    oaid = getIMEI(MAgentWeb.this, 0);
                    StringBuffer sb = new StringBuffer("oaid(").append("'").append(oaid).append("'").append(")");
                    mAgentWeb.getJsAccessEntrace().quickCallJs(sb.toString());

                }


            } catch (Exception e) {
                // If an exception is thrown, it is printed and the page gets no oaid call.
                e.printStackTrace();

            }
        }

    }

    /**
     * Looks up getImei(int) by reflection and invokes it for the given slot. Any exception,
     * including a missing method, returns an empty string.
     */
    public static String getIMEI(Context ctx, int slotId) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = tm.getClass().getMethod("getImei", int.class);
            return (String) method.invoke(tm, slotId);
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
    }


    //扩展浏览器上传文件
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Keeps the callback until onActivityResult hands it the picked image, or null.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered in the picker.
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    //5.0++版本
    private void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        // Wrapped in ACTION_CHOOSER, titled Image Chooser, so the user picks the handling app each
        // time.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Null when the picker was cancelled or returned no intent. Each branch then sends its
        // no-file answer.
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                // A result that arrives with no pending callback is ignored.
                if (null == mUploadMessage) {
                    return;
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;
            case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:
                if (null == mUploadMessageForAndroid5) {
                    return;
                }
                if (result != null) {
                    // A picked image is first reported to the page as tupian('uri'), and then the
                    // callback receives a one-element array. With no result, the callback receives
                    // an empty array.
                    StringBuffer sb = new StringBuffer("tupian(").append("'").append(result).append("'").append(")");
                    mAgentWeb.getJsAccessEntrace().quickCallJs(sb.toString());
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }
                // Cleared so that the next chooser starts with a fresh callback.
                mUploadMessageForAndroid5 = null;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in createPresenter, then destroys the WebView
        // held by mAgentWeb.
        EventBus.getDefault().unregister(this);
        mAgentWeb.getWebCreator().getWebView().destroy();

    }
}
