/*
 * Builds a WeChat payment request and sends it through the WeChat SDK. When send runs, the
 * request's listener is copied into a static field, so only the most recent request's listener
 * gets a result. onResp is called by the payment callback or by send itself; it hands the result
 * over once and then forgets the listener.
 */
package com.ixdarex.cn.pay.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
 * description:微信支付请求；结果由WXPayEntryActivity交回最近一次请求的监听
 */
public class WechatPayReq {
    /**
     * Shared by all requests; each send overwrites it and each onResp clears it.
     */
    private static OnWechatPayListener currentListener;

    private Activity mActivity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;
    private OnWechatPayListener mOnWechatPayListener;

    /**
     * Must be called before send, because the Builder has no setter for it; with a null listener
     * the result is dropped.
     */
    public void setOnWechatPayListener(OnWechatPayListener onWechatPayListener) {
        mOnWechatPayListener = onWechatPayListener;
    }

    public void send() {
        currentListener = mOnWechatPayListener;
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        if (!api.sendReq(req)) {
            // When the SDK refuses the request, it is reported at once as ERR_SENT_FAILED, through
            // the same path as a real response.
            onResp(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    /**
     * 微信返回的支付结果
     */
    public static void onResp(int errCode) {
        OnWechatPayListener listener = currentListener;
        // Cleared before the listener is notified, so a second response for the same request finds
        // null and is ignored.
        currentListener = null;
        if (listener == null) {
            return;
        }
        // Only ERR_OK counts as success; a cancel and every error code go to onPayFailure along
        // with the code.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onPaySuccess(errCode);
        } else {
            listener.onPayFailure(errCode);
        }
    }

    public static class Builder {
        private final WechatPayReq req = new WechatPayReq();

        public Builder with(Activity activity) {
            req.mActivity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        /**
         * Returns the built instance itself, not a copy.
         */
        public WechatPayReq create() {
            return req;
        }
    }

    public interface OnWechatPayListener {
        void onPaySuccess(int errCode);

        void onPayFailure(int errCode);
    }
}
