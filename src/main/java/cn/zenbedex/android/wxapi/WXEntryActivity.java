/*
 * Receives the intents WeChat sends back after a share or a login, passes them to the WeChat API
 * and closes at once without showing anything. The API object is shared with WxShareManager and
 * made here only when none exists yet.
 */
package cn.zenbedex.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import base.platform.common.session.AppSession;
import u3d38.u348c.u348c.login.LoginState;
import u3d38.u348c.u348c.login.WxAuthHelper;
import wechat.share.WxShareManager;

/**
 * WeChat answers a share or a login request by starting this activity; the reply goes to
 * WxShareManager's callback or to LoginState.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WxShareManager.getInstance().getApi();
        if (api == null) {
            // Made from the manifest's WX_APP_ID and stored so later shares reuse it.
            api = WxAuthHelper.createApi(this, AppSession.getInstance().getWxAppId(this));
            WxShareManager.getInstance().api = api;
        }
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
        // Finishes whether or not the intent was handled; the activity has no screen of its own.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as success; a cancel or a denial arrives as false.
        boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
        if (resp instanceof SendMessageToWX.Resp) {
            WxShareManager.getInstance().sendResult(success, resp.errStr, resp.transaction);
        } else if (resp instanceof SendAuth.Resp) {
            LoginState.getInstance().setLoggedIn(success);
        }
    }
}
