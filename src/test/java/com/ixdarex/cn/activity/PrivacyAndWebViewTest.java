/*
 * Robolectric tests for the first-run privacy dialog of PrivacyAty and for WebViewAty, the in-app
 * browser that the dialog's links open. Each test builds an activity through setup and then acts
 * on it through dialog buttons, clickable spans, WebView client callbacks or the JavaScript bridge
 * object. Results are read from the shadow application's queue of started intents, from the
 * WebView shadow and from values stored through SharedUtils. Together the tests cover accepting
 * and declining consent, both links, when the bridge hands out the stored token, logout, and the
 * three kinds of URL that doSchemeJump handles.
 */
package com.ixdarex.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixdarex.cn.R;
import com.ixdarex.cn.utils.SharedUtils;
import com.ixdarex.cn.widgets.CommonTopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndWebViewTest {

    /**
     * Robolectric gives each test a fresh application, so values stored through SharedUtils in one
     * test do not carry into another.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the most recently shown dialog; PrivacyAty shows it during setup, and the assertion
     * makes a hidden dialog fail here rather than at a later click.
     */
    private Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void yesStoresConsentAndOpensLauncher_noJustCloses() {
        // setup runs create, start and resume, which is when the privacy dialog appears.
        PrivacyAty aty = Robolectric.buildActivity(PrivacyAty.class).setup().get();
        privacyDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(aty.isFinishing());
        // Declining must close the screen without starting any other activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The cancel path must not write the consent value that the accept path writes below.
        assertEquals("", new SharedUtils(app).getStringShare("privacy_dialog", "is_once"));

        // A second activity is built, so the latest dialog is now this one's and not the first
        // activity's dismissed dialog.
        aty = Robolectric.buildActivity(PrivacyAty.class).setup().get();
        privacyDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(aty.isFinishing());
        assertEquals("shown", new SharedUtils(app).getStringShare("privacy_dialog", "is_once"));
        // getNextStartedActivity takes the intent off the queue, so each started activity is read
        // only once.
        assertEquals(LauncherAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachLinkOpensItsPageWithItsTitle() {
        Robolectric.buildActivity(PrivacyAty.class).setup();
        TextView text = privacyDialog().findViewById(R.id.tv_text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // getSpans does not promise document order, so the spans are sorted by start to line up
        // with the rows of expected.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        assertEquals(2, links.length);
        String[][] expected = {{"ys", "隐私政策", "https://web.app-site.example/ad/docs/ys.html"},
                {"yh", "用户协议", "https://web.app-site.example/ad/docs/yh.html"}};
        for (int i = 0; i < links.length; i++) {
            // Each span covers one extra character on each side of its title, and the +1 and -1
            // drop those characters.
            assertEquals(expected[i][1], spanned.subSequence(spanned.getSpanStart(links[i]) + 1, spanned.getSpanEnd(links[i]) - 1).toString());
            links[i].onClick(text);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewAty.class.getName(), intent.getComponent().getClassName());
            // The intent carries only the short page key, and WebViewAty turns it into the full
            // address checked below.
            assertEquals(expected[i][0], intent.getStringExtra("url"));
            assertEquals(expected[i][1], intent.getStringExtra("title"));

            // The activity is built from the captured intent, so it reads the same url and title
            // extras.
            WebViewAty web = Robolectric.buildActivity(WebViewAty.class, intent).setup().get();
            WebView webView = web.findViewById(R.id.webView);
            assertEquals(expected[i][2], shadowOf(webView).getLastLoadedUrl());
            CommonTopBar topBar = web.findViewById(R.id.top_bar);
            assertEquals(View.VISIBLE, topBar.getVisibility());
            // This stands in for the page reporting its title, which the chrome client copies into
            // the top bar.
            shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, expected[i][1]);
            assertEquals(expected[i][1], topBar.getTitleString());
            // The bar's left image works as back and finishes the page.
            topBar.getLeftImageView().performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void tokenOnlyForItsOwnPage_loginOutClearsIt() {
        new SharedUtils(app).setStringShare("UserDataInfoNew", "token", "tk-1");
        Intent intent = new Intent(app, WebViewAty.class).putExtra("url", "ys");
        WebViewAty web = Robolectric.buildActivity(WebViewAty.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        // With no title extra, the bar is hidden, unlike the linked pages in the previous test.
        assertEquals(View.GONE, web.<View>findViewById(R.id.top_bar).getVisibility());
        // Pages that the bridge loads from files can't read other files.
        assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        WebViewAty.JavaScriptObject android = (WebViewAty.JavaScriptObject) shadowOf(webView).getJavascriptInterface("android");

        // The bridge hands out the stored token only while the page it belongs to is loading; once
        // another host starts loading, getToken gives an empty string.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://web.app-site.example/ad/docs/ys.html", null);
        assertEquals("tk-1", android.getToken());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://elsewhere.example/page", null);
        assertEquals("", android.getToken());
        assertEquals("", android.getPhone());
        assertEquals("1.0.0", android.getVersioninfo());

        // Logging out through the bridge both closes the page and erases the stored token.
        android.loginOut();
        assertTrue(web.isFinishing());
        assertEquals("", new SharedUtils(app).getStringShare("UserDataInfoNew", "token"));
    }

    @Test
    public void schemeJumpsOpenOtherAppsAndKeepWebLinksInThePage() {
        WebViewAty web = Robolectric.buildActivity(WebViewAty.class).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        // A non-web scheme is handed to another app as an ACTION_VIEW intent with the URL
        // unchanged.
        web.doSchemeJump("weixin://wap/pay?prepayid=1", new java.util.HashMap<>());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), intent.getData());

        // A web URL whose scheme query parameter holds an encoded app link is decoded, and that
        // link is launched instead of the page.
        web.doSchemeJump("https://pay.example/h5?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp", new java.util.HashMap<>());
        assertEquals("alipays://platformapi/startapp", shadowOf(app).getNextStartedActivity().getDataString());

        // A plain web link stays inside the WebView, and the activity is not closed.
        web.doSchemeJump("https://shop.example/item", new java.util.HashMap<>());
        assertEquals("https://shop.example/item", shadowOf(webView).getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }
}
