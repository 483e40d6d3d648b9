/*
 * Drives WXEntryActivity with intents built the way WeChat sends its replies, and checks where the
 * results go. Share replies reach WxShareManager's callback, and login replies set LoginState's
 * LiveData. Installing a package with WeChat's name and signature satisfies the SDK's check.
 * Without it, a login request only shows a toast. The share callback fires once, and LoginState
 * accepts updates from any thread.
 */
package u3d38.u348c.u348c.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.zenbedex.android.wxapi.WXEntryActivity;
import testing.Backend;
import wechat.share.WxShareManager;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /** WeChat's signing certificate, as the open SDK checks it. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** A reply as WeChat sends it: the response's bundle, WeChat's token and the message checksum. */
    private static void replyFromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The extras beyond the response bundle mark the intent as coming from WeChat; the SDK
        // checks them before it passes the reply on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "weixin://")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a("weixin://", 1, "com.tencent.mm"));
        // The activity handles the reply during setup and must finish at once, leaving nothing on
        // screen.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void shareAndLoginRepliesFromWeChatReachTheShareCallbackAndTheLoginState() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package with WeChat's name and signing certificate lets the SDK's signature check pass
        // in the test.
        wechat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // Clearing the cached APIs makes them be created again against the package installed just
        // above.
        WxAuthHelper.wxApi = null;
        WxShareManager.getInstance().api = null;
        List<String> got = new ArrayList<>();
        // Joins success, message and data into one string, so one list entry records all three.
        WxShareManager.getInstance().callback = (success, message, data) -> got.add(success + message + data);

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errStr = "shared";
        shared.transaction = "t1";
        replyFromWeChat(shared);
        // With the default errCode the share counts as a success, with errStr as the message and
        // the transaction as the data.
        assertEquals(Collections.singletonList("truesharedt1"), got);
        // Handling the share reply created the share API.
        assertNotNull(WxShareManager.getInstance().getApi());

        // A default SendAuth reply logs in; a reply with ERR_USER_CANCEL sets the state back to
        // FALSE.
        replyFromWeChat(new SendAuth.Resp());
        assertEquals(Boolean.TRUE, LoginState.getInstance().liveData.getValue());
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        replyFromWeChat(cancelled);
        assertEquals(Boolean.FALSE, LoginState.getInstance().liveData.getValue());
    }

    @Test
    public void loginRequestWithoutWeChatShowsAToastAndKeepsNoApi() {
        WxAuthHelper.wxApi = null;
        // This test installs no WeChat package, so the request shows exactly one toast and creates
        // no API.
        WxAuthHelper.sendAuthRequest(RuntimeEnvironment.getApplication(), "wx0000000000000000");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(WxAuthHelper.wxApi);
    }

    @Test
    public void shareResultReachesItsCallbackOnce() {
        List<String> got = new ArrayList<>();
        WxShareManager.getInstance().callback = (success, message, data) -> got.add(success + message + data);
        WxShareManager.getInstance().sendResult(true, "a", "b");
        // Only the first result reaches the callback; the second call adds nothing to the list.
        WxShareManager.getInstance().sendResult(false, "c", "d");
        assertEquals(Collections.singletonList("trueab"), got);
    }

    @Test
    public void loginStateIsSetFromTheMainAndFromABackgroundThread() throws Exception {
        LoginState state = LoginState.getInstance();
        // From the main thread the value is set at once.
        state.setLoggedIn(true);
        assertEquals(Boolean.TRUE, state.liveData.getValue());
        Thread thread = new Thread(() -> state.setLoggedIn(false));
        thread.start();
        thread.join();
        // From another thread the value reaches the LiveData only through the main looper, so the
        // test waits on it.
        Backend.await(() -> Boolean.FALSE.equals(state.liveData.getValue()));
    }
}
