// Stand-in for AgentWeb's WebChromeClient (AgentWeb is not served): the platform client plus the
// old file chooser callback that pages on early Android versions call.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }
}
