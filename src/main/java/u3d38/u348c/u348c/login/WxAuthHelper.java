/*
 * Starts WeChat authorization login through the SDK's IWXAPI. createApi builds and registers the
 * API once and caches it in a static field. sendAuthRequest takes that instance, registers again,
 * and sends a SendAuth request whose state ends with the app's package name.
 */
package u3d38.u348c.u348c.login;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.core.ByteArrayUtil;
import shared.lib.util.toast.ToastHelper;

public class WxAuthHelper {
    public static IWXAPI wxApi;

    public static IWXAPI createApi(Context context, String appId) {
        if (wxApi == null) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
            // When the app is missing, a toast is shown and null is returned without caching, so
            // each later call rebuilds the API and checks again.
            if (!api.isWXAppInstalled()) {
                ToastHelper.showToast(context, ByteArrayUtil.fromBytes(new byte[]{}, new byte[]{}));
                return null;
            }
            wxApi = api;
            api.registerApp(appId);
        }
        return wxApi;
    }

    /**
     * 发起微信授权登录
     */
    public static void sendAuthRequest(Context context, String appId) {
        IWXAPI wxApi = createApi(context, appId);
        if (wxApi != null) {
            wxApi.registerApp(appId);
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = ByteArrayUtil.fromBytes(new byte[]{}, new byte[]{});
            req.state = ByteArrayUtil.fromBytes(new byte[]{}, new byte[]{}) + context.getPackageName();
            wxApi.sendReq(req);
        }
    }
}
