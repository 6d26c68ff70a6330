package com.dormelor.sdk.library;

/**
 * An error of a reward ad, as the listener hears it.
 */
public class AdError {
    public final int code;
    public final String message;
    public final String extra;

    public AdError(int code, String message, String extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }
}
