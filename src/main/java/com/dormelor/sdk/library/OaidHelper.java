package com.dormelor.sdk.library;

/**
 * Holds the OAID that init asks the device identifier service for.
 */
public class OaidHelper {
    /** Set by OaidListener, or by OaidTimeoutTask when none came in time. */
    public volatile String oaid;

    /**
     * The all-zero OAID: the value that devices give when no advertising id is available.
     */
    public String getDefaultOaid() {
        return "00000000-0000-0000-0000-000000000000";
    }
}
