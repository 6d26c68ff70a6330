package com.dormelor.sdk.library;

import java.util.TimerTask;

/**
 * Falls back to the default OAID when the device identifier service gave none in time.
 */
public class OaidTimeoutTask extends TimerTask {
    private final OaidHelper helper;
    private final int code;

    public OaidTimeoutTask(OaidHelper helper, int code) {
        this.helper = helper;
        this.code = code;
    }

    @Override
    public void run() {
        if (helper.oaid == null) {
            LogUtil.debug("", "oaid timeout, InitSdk code " + code);
            helper.setOaid(helper.getDefaultOaid());
        }
    }
}
