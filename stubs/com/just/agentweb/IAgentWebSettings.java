// Stand-in for AgentWeb's IAgentWebSettings (AgentWeb is not served): the settings of its web view.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
