/*
 * Handles WeChat responses delivered to this entry activity: a pay result's error code goes to
 * WechatPayReq.onResp, and any response then finishes the screen.
 */
package com.ixdarex.cn.wxapi;

import com.ixdarex.cn.pay.wxapi.WechatPayReq;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/*
 * description:微信支付的回调：结果交给支付请求的监听
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPayReq.onResp(resp.errCode);
        }
        finish();
    }
}
