package com.dormelor.sdk.library;

/**
 * The answer to one RequestUtil.post, given on the request's own thread.
 */
public interface RequestCallback {

    void onSuccess(byte[] body);

    void onFailure(int code, String message);
}
