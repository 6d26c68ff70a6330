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
    public final WebView webView;

    private ActivityWebViewAtyBinding(View rootView) {
        this.webView = rootView.findViewById(R.id.webView);
    }

    public static ActivityWebViewAtyBinding bind(View view) {
        return new ActivityWebViewAtyBinding(view);
    }

    public void setHandlers(WebViewAty handlers) {
    }
}
