package com.ixdarex.cn.wxapi;

import com.ixdarex.cn.evnetbus.MessageWrapMain;
import com.ixdarex.cn.pay.wxapi.WechatPayReq;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/*
 * description:微信支付的回调：成功时发"paySuccess"给主界面，结果交给支付请求的监听
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new MessageWrapMain("paySuccess"));
            }
            WechatPayReq.onResp(resp.errCode);
        }
        finish();
    }
}
