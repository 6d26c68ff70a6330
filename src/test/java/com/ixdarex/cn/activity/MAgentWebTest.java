/*
 * Robolectric tests of MAgentWeb, the screen that hosts the mall web page and its JavaScript
 * bridge. Before each test the screen opens on the mall URL, and the WebView (first child of the
 * player container) and its bridge object named android are fetched; after each test the screen is
 * destroyed. The tests call bridge methods directly, as the page would, and read answers sent back
 * to the page as the last evaluated JavaScript after idling the main looper. They cover signing,
 * the device token, the clipboard, WeChat login, pay and share, OAID, updates, back navigation and
 * file picking.
 */
package com.ixdarex.cn.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dormelor.sdk.DormeLorSdkTest;
import com.ixdarex.cn.R;
import com.ixdarex.cn.utils.SharedUtils;
import com.ixdarex.cn.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MAgentWebTest {

    private static final String URL = "https://web.mall.example/jt/mall/index.html#/";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MAgentWeb> controller;
    private MAgentWeb web;
    private WebView webView;
    private MAgentWeb.AndroidInterface page;

    @Before
    public void open() {
        // setup runs create, start and resume, so the URL is loaded and the bridge is registered
        // before any test runs.
        controller = Robolectric.buildActivity(MAgentWeb.class, new Intent(app, MAgentWeb.class).putExtra("url", URL)).setup();
        web = controller.get();
        webView = (WebView) ((ViewGroup) web.findViewById(R.id.player)).getChildAt(0);
        page = (MAgentWeb.AndroidInterface) shadowOf(webView).getJavascriptInterface("android");
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * JavaScript evaluations are posted to the main looper, so it is idled before the last one is
     * read.
     */
    private String lastJs() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** An answer as WeChat hands it to the app's entry activity. */
    private Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        // Builds the message WeChat sends back: the response's fields in a bundle, the token key,
        // the target entry class and the sendresp content. MMessageActV2.send starts the entry
        // activity, and the started intent is returned for the test to build.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loadsItsUrlAndAnswersThePage() {
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // The expected signature for input x is pinned exactly as given.
        assertEquals("cd9923e4cd308018d725e52d7f30097c", page.getSign("x"));
        String token = page.getDeviceToken();
        // The device token is 32 characters long and is the same value stored in SharedUtils under
        // sharedUtils.
        assertEquals(32, token.length());
        assertEquals(new SharedUtils(app).getStringShare("sharedUtils", "sharedUtils"), token);

        // share3 places its text on the clipboard as the primary clip.
        page.share3("invite code 42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With WeChat not installed, binding shows a toast instead of opening WeChat.
        page.wxBind();
        assertEquals("用户未安装微信", lastToast());
        // Without WeChat its SDK sends no pay request: the failure is shown and the page isn't called.
        page.weChatPay("wx-app", "partner", "prepay-1", "nonce", "1700000000", "sign");
        assertEquals("支付失败！", lastToast());
        assertNull(lastJs());

        // getOaid answers later with oaid('<id>'), using the ID stored in the mdid_sdk
        // preferences.
        page.getOaid();
        // The identifier service answers later, on its own thread.
        DormeLorSdkTest.await("the page's oaid call", () -> lastJs() != null);
        assertEquals("oaid('" + app.getSharedPreferences("mdid_sdk", 0).getString("oaid", null) + "')", lastJs());
        // Loops over the session scene and then the timeline scene: share1 targets a chat and
        // share2 the timeline, and each starts an activity in WeChat's package carrying the scene
        // and the page URL as extras.
        for (int scene = SendMessageToWX.Req.WXSceneSession; scene <= SendMessageToWX.Req.WXSceneTimeline; scene++) {
            if (scene == SendMessageToWX.Req.WXSceneSession) {
                page.share1("https://web.mall.example/invite", "webpage", "Invite", "Join me");
            } else {
                page.share2("https://web.mall.example/invite", "webpage", "Invite", "Join me");
            }
            Intent toWeChat = shadowOf(app).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            assertEquals(scene, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals("https://web.mall.example/invite", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        }
    }

    @Test
    public void weChatAnswersReachThePage() {
        // A successful login response with code c0de reaches the page as wxBindSuccess('c0de'),
        // and the entry activity finishes.
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_OK;
        login.code = "c0de";
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, login)).setup().get();
        assertEquals("wxBindSuccess('c0de')", lastJs());
        assertTrue(entry.isFinishing());

        // A share the user cancelled shows the onCancel toast.
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, share)).setup();
        assertEquals("onCancel", lastToast());
    }

    @Test
    public void updateOffersOnlyANewerVersion_aForcedOneCantBeDeclined() {
        // Version 0.9.0 with code 1 is not newer than the installed app, so no dialog is shown.
        page.update("0.9.0", "1", "https://dl.example/app.apk", "0", "same version");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A newer version with force flag 0 shows its message with a visible negative button;
        // declining starts nothing.
        page.update("1.1.0", "2", "https://dl.example/app.apk", "0", "new pages");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("new pages", shadowOf(offer).getMessage().toString());
        assertEquals(View.VISIBLE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // With force flag 1 the dialog cannot be cancelled and hides the negative button; the
        // positive button opens the APK URL with ACTION_VIEW.
        page.update("2.0.0", "3", "https://dl.example/app2.apk", "1", "must update");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://dl.example/app2.apk", download.getDataString());
    }

    @Test
    public void backGoesBackInThePage_thenLeavesOnASecondPressWithinTwoSeconds() {
        // While the WebView can go back, pressing back navigates within the page instead of
        // leaving.
        shadowOf(webView).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        // With no page history, the first press only warns; a second press right after it, within
        // the two-second window, finishes the screen.
        web.onBackPressed();
        assertEquals("再次返回退出程序", lastToast());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPickedFileGoesBackToThePage() {
        // A one-element array lets the callback lambda store the URIs it receives.
        Uri[][] picked = new Uri[1][];
        Uri image = Uri.parse("content://media/external/images/7");
        // The first round cancels with no data and the second returns an image; the last value
        // handed to the callback must be that image, and the page is told through tupian with its
        // URI.
        for (Intent data : new Intent[]{null, new Intent().setData(image)}) {
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, values -> picked[0] = values, null);
            // Each onShowFileChooser call must start an ACTION_CHOOSER intent for a result, which
            // the shadow then answers with receiveResult.
            Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            shadowOf(web).receiveResult(chooser, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        }
        assertArrayEquals(new Uri[]{image}, picked[0]);
        assertEquals("tupian('content://media/external/images/7')", lastJs());
    }
}
