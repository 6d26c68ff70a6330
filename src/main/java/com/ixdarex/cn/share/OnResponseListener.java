/*
 * Receives the outcome of a WeChat link share: success, cancel, or a failure text.
 */
package com.ixdarex.cn.share;

/*
 * description:微信分享结果
 */
public interface OnResponseListener {
    void onSuccess();

    void onCancel();

    void onFail(String error);
}
