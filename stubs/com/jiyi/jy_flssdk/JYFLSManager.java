// Stand-in for the JY ad service's JYFLSManager (an ad service that can't be had here): the
// service never starts, and each start reports so to its listener and to the registered one.
package com.jiyi.jy_flssdk;

import com.jiyi.jy_flssdk.listener.JYFLSEventListener;

import java.util.HashMap;

public class JYFLSManager {
    public static final int STATE_UNAVAILABLE = -1;
    private static final JYFLSManager instance = new JYFLSManager();
    private JYFLSEventListener eventListener;

    public static JYFLSManager getInstance() {
        return instance;
    }

    public void startFLSWithUid(String uid, JYFLSEventListener listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", uid);
        listener.eventListener(STATE_UNAVAILABLE, "ad service unavailable", param);
        if (eventListener != null && eventListener != listener) {
            eventListener.eventListener(STATE_UNAVAILABLE, "ad service unavailable", param);
        }
    }

    public void eventListener(JYFLSEventListener listener) {
        eventListener = listener;
    }
}
