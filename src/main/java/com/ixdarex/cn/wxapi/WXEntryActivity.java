/*
 * Receives callbacks from the WeChat SDK and finishes after each one. A successful login reaches
 * the main screen as an EventBus message, and a share outcome is passed to WXShare.onResp.
 */
package com.ixdarex.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdarex.cn.evnetbus.MessageWrapMain;
import com.ixdarex.cn.share.WXShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/*
 * description:微信登录、分享的回调：登录的code以"wxBind"+code发给主界面，分享结果交给WXShare
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppRegister.APP_ID, false);
        // When the intent is not an SDK callback there is nothing to handle, so the activity
        // closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when the activity is reused for a later callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that start in WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only a successful login is posted, e.g. code "abc" becomes the message "wxBindabc";
            // cancels and errors are dropped.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new MessageWrapMain("wxBind" + ((SendAuth.Resp) resp).code));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WXShare.onResp(resp);
        }
        finish();
    }
}
