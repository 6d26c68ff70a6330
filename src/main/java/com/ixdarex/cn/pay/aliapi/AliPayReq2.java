/*
 * Builds an Alipay order from the raw order info and its signature and runs the payment on a new
 * thread. It posts "paySuccess" through EventBus only when the result status is "9000"; any other
 * status is logged.
 */
package com.ixdarex.cn.pay.aliapi;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.ixdarex.cn.evnetbus.MessageWrapMain;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/*
 * description:支付宝支付请求：订单信息+签名，后台线程调起支付，成功(9000)时发"paySuccess"给主界面
 */
public class AliPayReq2 {
    private static final String RESULT_SUCCESS = "9000";
    private String rawAliPayOrderInfo;
    private String signedAliPayOrderInfo;

    public void send() {
        // The two parts are joined with "&": e.g. "a=1&b=2" and "sign=x" give "a=1&b=2&sign=x".
        final String orderInfo = rawAliPayOrderInfo + "&" + signedAliPayOrderInfo;
        // payV2 blocks until the payment flow returns, so it runs off the caller's thread; every
        // send starts a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(null).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                if (RESULT_SUCCESS.equals(status)) {
                    EventBus.getDefault().post(new MessageWrapMain("paySuccess"));
                } else {
                    // Cancellations and failures both end up here, and no failure event is posted.
                    Log.e("AliPayReq2", "pay not done: " + status + " " + result.get("memo"));
                }
            }
        }).start();
    }

    public static class Builder {
        private final AliPayReq2 req = new AliPayReq2();

        public Builder setRawAliPayOrderInfo(String rawAliPayOrderInfo) {
            req.rawAliPayOrderInfo = rawAliPayOrderInfo;
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            req.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters called after create still change it.
         */
        public AliPayReq2 create() {
            return req;
        }
    }
}
