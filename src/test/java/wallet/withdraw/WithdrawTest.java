/*
 * Robolectric tests of WithdrawManager against the local BackendServer. They cover the platform
 * dialog and the auth check each choice leads to, the WeChat bind tips and mini-program launch, a
 * withdrawal that passes a captcha and lowers the balance, a refused withdrawal, and which
 * withdraw statistics get sent. Callback results go into the results list, and the server's data
 * and received requests are read back to check what the app sent and changed. setUp resets the
 * singletons the manager reads, so each test starts with a new manager, a fresh account and
 * session, and no WeChat API.
 */
package wallet.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.feature.balance.BalanceRefresher;
import base.platform.common.session.AppSession;
import base.platform.common.withdraw.WithdrawParam;
import host.platform.main.TabHostActivity;
import server.BackendServer;
import shared.lib.util.account.AccountManager;
import testing.Backend;
import u3d38.u348c.u348c.login.WxAuthHelper;
import vch.qfq.auth.impl.AuthService;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common_library.reward.QfqBindWechatTipsDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private BackendServer server;
    private Activity activity;
    private WithdrawManager manager;
    private final List<Object> results = new ArrayList<>();

    /** WeChat's side of a mini-program launch: the SDK asks WeChat's provider. */
    public static class FakeWeChat extends ContentProvider {
        /**
         * Selection arguments of each query, one list per mini-program launch, in call order.
         */
        final List<List<String>> launches = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Records the launch and returns no cursor.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            launches.add(Arrays.asList(args));
            return null;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        // Clearing instance makes getInstance build a new manager, so steps and dialogs from
        // earlier tests don't carry over.
        WithdrawManager.instance = null;
        manager = WithdrawManager.getInstance();
        WxAuthHelper.wxApi = null;
        AccountManager.instance = new AccountManager();
        AppSession.instance = new AppSession();
    }

    /**
     * Builds a withdraw parameter that offers only the chosen platforms.
     */
    private static WithdrawParam platforms(boolean wechat, boolean alipay) {
        WithdrawParam param = new WithdrawParam();
        param.withdrawPlatform.wechat = wechat;
        param.withdrawPlatform.alipay = alipay;
        return param;
    }

    @Test
    public void choiceDialogLeadsToTheWechatAndAlipayChecksAndOnePlatformGoesStraightThere() {
        AccountManager.getInstance().getAuthState().wechatAuthed = true;
        manager.withdrawByPlatform(activity, platforms(true, true), results::add);
        assertTrue(manager.dialog.isShowing());
        // WeChat is authed here, so the positive button picks it (step 1) and reports true to the
        // first callback.
        manager.dialog.positiveButton.performClick();
        assertEquals(1, manager.getStep());
        activity.finish();
        Activity second = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        List<Object> secondResults = new ArrayList<>();
        manager.withdrawByPlatform(second, platforms(true, true), secondResults::add);
        assertTrue(manager.dialog.isShowing());
        // The negative button picks Alipay (step 2), which is not authed, so false goes to the
        // second callback only.
        manager.dialog.negativeButton.performClick();
        assertEquals(2, manager.getStep());
        // The auth listener is registered for the activity that made the second request, not the
        // finished first one.
        assertSame(second, ((ActivityAuthListener) AuthService.getInstance().listener).activity);
        assertEquals(Arrays.asList(true), results);
        assertEquals(Arrays.asList(false), secondResults);

        // With one platform offered, no dialog is made and the manager goes straight to the WeChat
        // step.
        WithdrawManager.instance = null;
        WithdrawManager.getInstance().withdrawByPlatform(activity, platforms(true, false), results::add);
        assertEquals(1, WithdrawManager.getInstance().getStep());
        assertNull(WithdrawManager.getInstance().dialog);
    }

    @Test
    public void unauthorisedWechatShowsTheTipsOrOpensTheBindPage() {
        // FakeWeChat is registered under the provider authority that the WeChat SDK queries, so
        // launches made through this API are recorded in FakeWeChat.launches.
        WxAuthHelper.wxApi = WXAPIFactory.createWXAPI(activity, "wx0000000000000000", false);
        FakeWeChat wechat = Robolectric.setupContentProvider(FakeWeChat.class, "com.tencent.mm.sdk.comm.provider");
        // With bindTips on, a WeChat withdrawal that is not authed shows the bind tips dialog.
        AppSession.getInstance().getUser().bindTips = true;
        manager.withdrawWechat(activity, results::add);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QfqBindWechatTipsDialog);

        AppSession.getInstance().getUser().bindTips = false;
        AppSession.getInstance().getUser().token = "tk";
        // Removing bindWechatConfig makes the config request fail: the backend's message is
        // toasted and no config is kept.
        JsonElement config = server.data("withdraw").remove("bindWechatConfig");
        manager.withdrawWechat(activity, results::add);
        Backend.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("no bind config", ShadowToast.getTextOfLatestToast());
        assertNull(manager.appConfig);

        server.data("withdraw").add("bindWechatConfig", config);
        // The first openBindPage fetches the config and launches. The second launches at once,
        // with no wait, and GetBindWechatConfig was asked twice in all, the failed call included,
        // so the fetched config is reused.
        manager.openBindPage(activity);
        Backend.await(() -> wechat.launches.size() == 1);
        manager.openBindPage(activity);
        assertEquals(2, wechat.launches.size());
        assertEquals(2, server.received("Share/GetBindWechatConfig").size());
        // The path carries the session token, appended as _token after the configured query.
        assertEquals(Arrays.asList("wx0000000000000000", "gh_0a1b2c3d4e5f", "pages/bind/index?a=1&_token=tk", "0", ""),
                wechat.launches.get(1));
        // Neither WeChat attempt ends in an authed withdrawal, so both report false.
        assertEquals(Arrays.asList(false, false), results);
    }

    @Test
    public void withdrawalChosenInTheDialogPassesTheCaptchaAndLowersTheBalance() {
        AccountManager.getInstance().getAuthState().alipayAuthed = true;
        // An amount of 300 against the data file's balance of 1000 leaves 700.
        WithdrawRequest request = new WithdrawRequest("task", 300, 2, "");
        manager.withdrawByPlatform(activity, platforms(true, true), authed -> {
            if (Boolean.TRUE.equals(authed)) {
                manager.submitWithdraw(activity, request, results::add);
            }
        });
        // The negative button picks Alipay, which is authed here, so the callback gets true and
        // submits.
        manager.dialog.negativeButton.performClick();
        Backend.await(() -> BalanceRefresher.getInstance().balance == 700);
        assertEquals(Arrays.asList(request), results);
        assertEquals(700, server.data("withdraw").get("balance").getAsInt());
        List<JsonObject> sent = server.received("Withdraw/Withdraw2");
        // The withdraw request is sent twice: the first carries no captcha id, and after one
        // Captcha/Get it is sent a second time.
        assertEquals(2, sent.size());
        assertFalse(sent.get(0).has("qfq-captchaid"));
        assertEquals(server.received("Captcha/Get").size(), 1);
        Backend.await(() -> server.received("Statistics/Send").size() == 1);
        JsonObject event = server.received("Statistics/Send").get(0).getAsJsonObject("params");
        // One success statistic follows, with the amount as withdraw_count.
        assertEquals("成功", event.get("withdraw_event").getAsString());
        assertEquals(300, event.get("withdraw_count").getAsInt());
    }

    @Test
    public void withdrawalPastTheBalanceFailsWithTheBackendsMessage() {
        // 5000 exceeds the balance of 1000. The callback gets null, the backend's message is
        // toasted and sent as withdraw_fail in a failure statistic, and the balance is left as it
        // was.
        manager.submitWithdraw(activity, new WithdrawRequest("task", 5000, 1, ""), results::add);
        Backend.await(() -> results.size() == 1);
        assertNull(results.get(0));
        assertEquals("余额不足：1000", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, server.data("withdraw").get("balance").getAsInt());
        Backend.await(() -> server.received("Statistics/Send").size() == 1);
        JsonObject event = server.received("Statistics/Send").get(0).getAsJsonObject("params");
        assertEquals("失败", event.get("withdraw_event").getAsString());
        assertEquals("余额不足：1000", event.get("withdraw_fail").getAsString());
    }

    @Test
    public void withdrawEventsNeedLabelAndEventAndCarryOnlyACountAndReasonThatAreThere() {
        List<JSONObject> sent = new ArrayList<>();
        // Replacing the loader captures each statistic's params in this list.
        QfqStatistics.statisticsLoader = (event, params) -> sent.add(params);
        // An empty label or an empty event drops the report. A count of 0 and an empty reason are
        // left out of the params rather than sent.
        manager.reportWithdrawEvent("", "成功", 1, "x");
        manager.reportWithdrawEvent("task", "", 1, "x");
        manager.reportWithdrawEvent("task", "成功", 0, "");
        assertEquals(1, sent.size());
        assertEquals("task", sent.get(0).optString("withdraw_enter"));
        assertFalse(sent.get(0).has("withdraw_count"));
        assertFalse(sent.get(0).has("withdraw_fail"));
    }
}
