/*
 * One shared entry point for sending a built WeChat or Alipay payment request; each overload just
 * calls that request's own send.
 */
package com.ixdarex.cn.pay;

import com.ixdarex.cn.pay.aliapi.AliPayReq2;
import com.ixdarex.cn.pay.wxapi.WechatPayReq;

/*
 * description:支付入口：微信、支付宝
 */
public class PayAPI {
    private static final PayAPI instance = new PayAPI();

    public static PayAPI getInstance() {
        return instance;
    }

    public void sendPayRequest(WechatPayReq wechatPayReq) {
        wechatPayReq.send();
    }

    public void sendPayRequest(AliPayReq2 aliPayReq) {
        aliPayReq.send();
    }
}
