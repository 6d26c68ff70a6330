/*
 * Shares a web link to WeChat. The outcome goes to a listener kept in a static field, which
 * WXEntryActivity reaches through onResp. Setting a listener on any instance replaces it for all
 * instances, and it is never cleared.
 */
package com.ixdarex.cn.share;

import android.content.Context;

import com.ixdarex.cn.wxapi.AppRegister;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
 * description:微信分享链接：scene 0 会话，1 朋友圈；结果由WXEntryActivity交回监听
 */
public class WXShare {
    private static OnResponseListener listener;
    private final IWXAPI api;

    public WXShare(Context context) {
        // Each instance creates its own SDK handle and registers it with the shared app id.
        api = WXAPIFactory.createWXAPI(context, AppRegister.APP_ID, false);
        api.registerApp(AppRegister.APP_ID);
    }

    public WXShare setListener(OnResponseListener onResponseListener) {
        listener = onResponseListener;
        return this;
    }

    public void shareUrl(int scene, Context context, String url, String type, String title, String desc) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the type followed by the current time in milliseconds, e.g. type
        // "webpage" gives "webpage" plus that number.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the timeline; 0 and every other value share to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // If the SDK refuses to send the request, the failure is reported at once.
        if (!api.sendReq(req) && listener != null) {
            listener.onFail("share not sent");
        }
    }

    /**
     * 微信返回的分享结果
     */
    public static void onResp(BaseResp resp) {
        if (listener == null) {
            return;
        }
        // A user cancel is kept apart from errors; every other non-OK code reports the SDK's
        // errStr, which may be null.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                listener.onSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                listener.onCancel();
                break;
            default:
                listener.onFail(resp.errStr);
                break;
        }
    }
}
