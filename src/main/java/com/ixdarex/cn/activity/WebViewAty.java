/*
 * Hosts a WebView that loads one of two document pages chosen by the "url" extra. Link clicks pass
 * through shouldOverrideUrlLoading into doSchemeJump, which loads http/https in place with a
 * Referer header and hands other schemes to the system. When a page's query carries an "alipays"
 * or "weixin" scheme parameter, that intent is launched instead. File inputs open the system image
 * chooser, and onActivityResult returns the picked Uri to the stored callback. Scripts reach the
 * app through the "android" object, which gives the token or phone only while the current page
 * shares the loaded url's host.
 */
package com.ixdarex.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixdarex.cn.R;
import com.ixdarex.cn.base.BaseActivity;
import com.ixdarex.cn.base.BasePresenter;
import com.ixdarex.cn.databinding.ActivityWebViewAtyBinding;
import com.ixdarex.cn.utils.AppUtils;
import com.ixdarex.cn.utils.SharedUtils;
import com.qq.e.comm.util.StringUtil;

import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * description:web界面
 */
@Route(path = "/aty/web_view")
public class WebViewAty extends BaseActivity<BasePresenter, ActivityWebViewAtyBinding> {
    private SharedUtils sharedUtils;
    private boolean haveTopBar = false;
    /**
     * Pending file-chooser callbacks, one per chooser flow. Each is set when its chooser opens and
     * cleared once onActivityResult answers it.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public Context mContext;
    private String url = "";
    /**
     * Written in onPageStarted on the UI thread and read by JavaScript interface calls, which
     * arrive on a WebView background thread. volatile makes the latest host visible to them.
     */
    private volatile String pageHost;
    /**
     * The two request codes tell onActivityResult which callback field to answer.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    public static final int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;
    public JavaScriptObject myObj;

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // Only "ys" selects the ys page; any other value, including a missing extra, falls
            // back to yh.
            if ("ys".equals(getIntent().getStringExtra("url"))) {
                url = "https://web.app-site.example/ad/docs/ys.html";
            } else {
                url = "https://web.app-site.example/ad/docs/yh.html";
            }
            haveTopBar = getIntent().getBooleanExtra("haveTopBar", false);
        }
        if (haveTopBar) {
            mBaseActivityBindings.topBar.setVisibility(View.VISIBLE);
            // Starts empty; onReceivedTitle later fills in the page title.
            mBaseActivityBindings.topBar.setTitle("");
        } else {
            mBaseActivityBindings.topBar.setVisibility(View.GONE);
        }
        mContext = this;
        sharedUtils = new SharedUtils(WebViewAty.this);
        myObj = new JavaScriptObject(mContext);
        //WebView设置
        WebSettings webSettings = bindingView.webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // A fully transparent background lets the layout behind show until the page paints.
        bindingView.webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        bindingView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null) {
                    handler.cancel();
                }
            }

        });

        bindingView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded at every page start, redirects included, so isOwnPage checks the page
                // loading now. A null url stores null, and isOwnPage is then false.
                pageHost = url == null ? null : Uri.parse(url).getHost();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://pay.shop-demo.example");
                // Returning true means the WebView never navigates by itself: doSchemeJump
                // decides, and http/https pages are reloaded with the Referer header attached.
                doSchemeJump(request.getUrl().toString(), extraHeaders);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The WebView calls this String overload below API 24. It handles only URLs
                // containing "weixin:" as an external intent and otherwise reloads in place
                // without extra headers.
                if (url.contains("weixin:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("" + url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        bindingView.webView.setWebChromeClient(new WebChromeClient() {
           //扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Older WebView versions call this non-public signature; newer ones call
                // onShowFileChooser below.
                openFileChooserImpl(uploadMsg);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                onenFileChooseImpleForAndroid(filePathCallback);
                // Returning true promises the WebView an answer. onActivityResult must call the
                // callback once, with an empty array on cancel, or later file inputs on the page
                // stay unanswered.
                return true;
            }

            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (haveTopBar) {
                    mBaseActivityBindings.topBar.setTitle(title);
                }
            }
        });
        // Scripts see this object as window.android; only methods marked @JavascriptInterface can
        // be called from JavaScript.
        bindingView.webView.addJavascriptInterface(myObj, "android");
        bindingView.webView.loadUrl(url);
    }

    /*** 弹窗选择文件***/
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Kept until onActivityResult hands it the chosen Uri.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /*** 在Android 5.0以上使用的这个方法选择文件***/
    private void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);
    }

    /*** 处理回调**/
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancel, a failed result or an intent without data all become null; backing out of the
        // chooser gives RESULT_CANCELED and so null.
        Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                // A result with no pending callback is ignored.
                if (null == mUploadMessage)
                    return;
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;
            case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:
                if (null == mUploadMessageForAndroid5)
                    return;
                // This callback takes an array, so a cancel is reported as an empty array.
                // Clearing the field lets the next chooser store a fresh callback.
                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }
                mUploadMessageForAndroid5 = null;
                break;
        }
    }

    public void doSchemeJump(String url, Map<String, String> extraHeaders) {
        try {
            // Empty urls are skipped; any exception while parsing or launching is printed and
            // swallowed, and the current page stays as it is.
            if (!StringUtil.isEmpty(url)) {
                Uri parse = Uri.parse(url);
                String scheme = parse.getScheme();
                // Only http and https stay in the WebView; any other scheme, such as tel:, goes to
                // openBrowser as an ACTION_VIEW intent.
                if (scheme.equals("http") || scheme.equals("https")) {
                    loadUrl(url, parse, extraHeaders);
                } else {
                    openBrowser(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUrl(String url, Uri uri, Map<String, String> extraHeaders) {
        // parseExtras returns null for a url without a query, hence the null check.
        Bundle parameters = parseExtras(uri);
        if (parameters != null && parameters.containsKey("scheme")) {
            String scheme = parameters.getString("scheme");
            if (scheme != null && (scheme.startsWith("alipays") || scheme.startsWith("weixin"))) {
                String decode = URLDecoder.decode(scheme);
                try {
                    // If parsing or launching fails, for example when no app handles the intent,
                    // the original url goes to the system viewer and this screen closes.
                    open(decode);
                } catch (Exception e) {
                    e.printStackTrace();
                    openBrowser(url);
                    finish();
                    return;
                }
                return;
            }
        }
        // Every other http/https link loads here with the extra headers.
        bindingView.webView.loadUrl(url, extraHeaders);
    }

    private boolean isOwnPage() {
        // Only hosts are compared, without regard to case; scheme, port and path are ignored, so
        // any page on the loaded url's host counts as own.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }

    public static Bundle parseExtras(Uri uri) {
        // The bundle stays null when the uri has no query parameters. For a repeated key,
        // getQueryParameter gives the first value.
        Bundle bundle = null;
        Iterator iterator = uri.getQueryParameterNames().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = uri.getQueryParameter(key);
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString(key, value);
        }
        return bundle;
    }

    private void openBrowser(String url) {
        // startActivity throws when no app handles the uri; the error is printed and the screen
        // stays.
        try {
            Uri httpUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, httpUrl);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void open(String decode) throws URISyntaxException {
        Intent intent = Intent.parseUri(decode, Intent.URI_INTENT_SCHEME);
        // BROWSABLE plus a cleared component and selector lets only activities that accept
        // browsable links receive the parsed intent, not a component named inside the URI.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
    }

    @Override
    public void initListeners() {
        bindingView.setHandlers(this);
        // Like the Back key, this steps back in web history first and closes the screen only when
        // there is no history left.
        mBaseActivityBindings.topBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bindingView.webView.canGoBack()) {
                    bindingView.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    public void zhifu(String url) {
        // On releases 4.4.3 and 4.4.4 the url is reached by a script redirect inside a page loaded
        // with a base URL. All other releases load it directly with the Referer header.
        if ("4.4.3".equals(android.os.Build.VERSION.RELEASE) || "4.4.4".equals(android.os.Build.VERSION.RELEASE)) {
            bindingView.webView.loadDataWithBaseURL("商户申请H5时提交的授权域名", "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
        } else {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "http://pay.shop-demo.example");
            bindingView.webView.loadUrl(url, extraHeaders);
        }
    }

    //android 与JavaScript 相互调用
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
        public void calback(String urla) {
            // Interface calls arrive on a background thread, while WebView methods must run on the
            // UI thread, hence the post.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bindingView.webView.loadUrl(urla);
                }
            });
        }

        @JavascriptInterface
        public void ad() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    zhifu("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx0516215807486166e5ea0673b995920000&package=2152040732&redirect_url=http%3A%2F%2Fpay.shop-demo.example%2Fback.php");
                }
            });
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        /*** 用于JS主动跳转***/
        @JavascriptInterface
        public void goToDetail(int type, String id) {
            // Types 1, 2 and 3 choose the detail route and pass id through; any other type does
            // nothing.
            switch (type) {
                case 1:
                    ARouter.getInstance().build("/aty/new_house_details").withString("id", id).navigation();
                    break;
                case 2:
                    ARouter.getInstance().build("/aty/second_details").withString("id", id).navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/aty/rent_details").withString("id", id).navigation();
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public String getToken() {
            // Returns the empty string whenever the current page's host differs from the loaded
            // url's host.
            return isOwnPage() ? token() : "";
        }

        @JavascriptInterface
        public String getPhone() {
            return isOwnPage() ? mobile() : "";
        }

        @JavascriptInterface
        public String getVersioninfo() {
            return AppUtils.getAppVersionName(WebViewAty.this);
        }

        @JavascriptInterface
        public void loginOut() {
            // The stored user data under "UserDataInfoNew" is cleared before the screen closes.
            sharedUtils.clearShare("UserDataInfoNew");
            finish();
        }
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_web_view_aty;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: it steps through web history and closes the screen only
        // when there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (bindingView.webView.canGoBack()) {
                bindingView.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
