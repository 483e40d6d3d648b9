package social.lib.core.api.helper;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import base.platform.common.session.AppSession;
import host.app.base.AppHolder;
import u3d38.u348c.u348c.login.WxAuthHelper;

/**
 * The user's token and opening a WeChat mini program.
 */
public class EventReportHelper {

    public static String getToken() {
        return AppSession.getInstance().getUser().token;
    }

    /** Opens the page path of the mini program micrAppId in WeChat, when WeChat is there. */
    public static void openMiniApp(String micrAppId, String path) {
        // This reads AppHolder from host.app.base, not the one in lib.floating.core.
        Context context = AppHolder.context;
        IWXAPI api = WxAuthHelper.createApi(context, AppSession.getInstance().getWxAppId(context));
        // With no API object nothing is sent and nothing is reported back.
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = micrAppId;
        req.path = path;
        // RELEASE opens the published mini program, not a trial or development build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
