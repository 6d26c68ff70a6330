package com.dormelor.sdk.library;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the OAID that init asks the device identifier service for.
 */
public class OaidHelper {
    /** Set by OaidListener, or by OaidTimeoutTask when none came in time. */
    public volatile String oaid;
    private final CountDownLatch answered = new CountDownLatch(1);

    public void setOaid(String oaid) {
        this.oaid = oaid;
        answered.countDown();
    }

    /** Waits until the listener, the timeout task or the default has set the OAID, and gives it. */
    public String awaitOaid() {
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return oaid;
    }

    /**
     * The all-zero OAID: the value that devices give when no advertising id is available.
     */
    public String getDefaultOaid() {
        return "00000000-0000-0000-0000-000000000000";
    }
}
