package com.ixdarex.cn.databinding;

import android.view.View;
import android.webkit.WebView;

import com.ixdarex.cn.R;
import com.ixdarex.cn.activity.WebViewAty;

/**
 * Binding of layout activity_web_view_aty, as the data-binding compiler makes it (the members
 * used).
 */
public class ActivityWebViewAtyBinding {
    private final View rootView;
    public final WebView webView;
    private WebViewAty mHandlers;

    private ActivityWebViewAtyBinding(View rootView) {
        this.rootView = rootView;
        this.webView = rootView.findViewById(R.id.webView);
    }

    public static ActivityWebViewAtyBinding bind(View view) {
        return new ActivityWebViewAtyBinding(view);
    }

    public View getRoot() {
        return rootView;
    }

    public void setHandlers(WebViewAty handlers) {
        mHandlers = handlers;
    }
}
