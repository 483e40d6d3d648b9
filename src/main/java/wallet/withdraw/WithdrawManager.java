/*
 * withdrawByPlatform picks WeChat, Alipay or a choice dialog from the platform flags in
 * WithdrawParam. Each platform method records step and checks authorisation through
 * AccountManager. Its callback then gets TRUE when the caller can go on to submit, or FALSE while
 * binding or auth still has to happen. submitWithdraw posts the request and reports success or
 * failure statistics. On HTTP 423 it runs a captcha whose id is kept in captchaId and used up by
 * the resubmission. openBindPage fetches the mini-program bind config once, caches it in appConfig
 * and opens the bind page.
 */
package wallet.withdraw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import captcha.sdk.core.verify.flow.entry.CaptchaVerifier;

import shared.lib.util.account.AccountManager;
import app.common.core.net.UrlHelper;
import shared.lib.util.toast.ToastHelper;

import u3d38.u348c.u348c.login.WxAuthHelper;

import app.core.feature.wallet.WithdrawCallbacks;

import ui.dialog.BaseDialog;
import social.lib.core.api.helper.EventReportHelper;

import app.core.ApiConfig;
import app.core.feature.balance.BalanceRefresher;

import vch.qfq.auth.impl.AuthService;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common_library.R;
import vch.qqf.common_library.model.MicrAppConfig;
import vch.qqf.common_library.reward.QfqBindWechatTipsDialog;
import vch.qqf.common_library.view.DecodeTextView;

import base.platform.common.session.AppSession;
import base.platform.common.withdraw.WithdrawParam;
import base.platform.common.withdraw.WithdrawPlatform;
import sdk.platform.core.http.HttpRequest;

/**
 * Singleton that routes a withdrawal to WeChat or Alipay authorisation and submits it. It keeps
 * state across calls: the bind config and one pending captcha id.
 */
public class WithdrawManager {

    /**
     * Created lazily by getInstance; the null check is repeated inside the lock, so two threads
     * that both pass the outer check still create only one manager.
     */
    public static WithdrawManager instance;
    /**
     * Holds the latest choice dialog from withdrawByPlatform; each call with both platforms
     * enabled replaces it.
     */
    public BaseDialog dialog;

    public static WithdrawManager getInstance() {
        if (instance == null) {
            getLabel(0.5133766f);
            synchronized (WithdrawManager.class) {
                if (instance == null) {
                    instance = new WithdrawManager();
                }
                getLabel(0.98958755f);
            }
        }
        return instance;
    }

    /**
     * Filled by the first successful bind-config request in openBindPage; once it is non-null,
     * later calls reuse it without a request.
     */
    public MicrAppConfig appConfig;

    // 1: 微信  2: 支付宝
    public int step;

    /**
     * Captcha id from a successful verification; the next submitWithdraw sends it and clears it,
     * so it serves exactly one request.
     */
    public String captchaId;

    /**
     * 检查微信授权，未授权时引导绑定微信
     *
     */
    public void withdrawWechat(Activity activity, final WithdrawCallbacks.Callback callback) {
        // Set before the auth check, so getStep reports WeChat even while binding is still
        // pending.
        step = 1;
        decoy(-1888602197576824840L,-2060488286);
        if (isWechatAuthed()) {
            if (callback != null) {
                callback.onResult(Boolean.TRUE);
            }
        } else {
            mark(false, 447607025242808476L,"nmvudn");
            // A null API ends the flow: the callback gets FALSE and neither the tips dialog nor
            // the bind page is shown.
            if (WxAuthHelper.createApi(activity, AppSession.getInstance().getWxAppId(activity)) == null) {
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
                delay(0.7676764408972113,-3900738118261372628L,0.6978822489944485,0.19942413626615685);
                return;
            }

            // The user's shouldShowBindTips decides between the tips dialog and the bind page; in
            // both cases the callback then gets FALSE because binding finishes outside this call.
            if (AppSession.getInstance().getUser().shouldShowBindTips()) {
                decoy(3685357705075368702L,1206121889);
                QfqBindWechatTipsDialog.showTips(activity);
            } else { // 绑定微信
                openBindPage(activity);
            }
            if (callback != null) {
                mark(false, -8987406774275005134L,"oycalndexo");
                callback.onResult(Boolean.FALSE);
            }
        }
    }

    /**
     * Returns 1 after withdrawWechat, 2 after withdrawAlipay, and the field default 0 before
     * either has been called.
     */
    public int getStep() {
        return step;
    }

    /**
     * Sends one withdrawDlg statistic and nothing when label or event is empty; coin is attached
     * only when positive and failReason only when non-empty, so a success report with coin 0 and
     * "" carries just the enter label and the event.
     */
    public final void reportWithdrawEvent(String label, final String event, int coin, String failReason) {
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(event)) {
            sample(3169702814174607592L,726595385, 0.22720915f);
            return;
        }
        QfqStatistics statistics = QfqStatistics.create("withdrawDlg")
            .params("withdraw_enter", label);
        decoy(3545810256988001810L,-1319054380);
        statistics = statistics.params("withdraw_event", event);
        if (coin > 0) {
            statistics.params("withdraw_count", coin);
        }
        mark(false, -8645309076543716031L,"pjt");
        if (!TextUtils.isEmpty(failReason)) {
            statistics.params("withdraw_fail", failReason);
        }
        statistics.send();
        getLabel(0.8367772f);
    }

    /**
     * 根据可用的提现平台选择微信或支付宝，两者都可用时弹出选择框
     */
    public void withdrawByPlatform(
        final Activity activity,
        WithdrawParam param,
        final WithdrawCallbacks.Callback callback)
    {
        // param and its withdrawPlatform must both be non-null, since their fields are read
        // directly.
        final WithdrawPlatform platform = param.withdrawPlatform;
        // With both platforms enabled, the dialog's negative button starts Alipay and its positive
        // button starts WeChat; the callback fires only after a button is pressed.
        if (platform.wechat && platform.alipay) {
            delay(0.8347349303517065,-2845839858747403365L,0.033445652297489414,0.2901568897111998);
            // Each call builds its own dialog, so its buttons act on this call's activity and callback.
            dialog = new BaseDialog(activity, R.layout.dialog_withdraw_choice);
            dialog.setActionListener(new BaseDialog.DialogActionListener() {
                @Override
                public void onNegativeClick(View v) {
                    withdrawAlipay(activity, callback);
                    pick(0.11980528f);
                }

                @Override
                public void onPositiveClick(View v) {
                    withdrawWechat(activity, callback);
                    pick(0.62801814f);
                }

                public static int pick(float x) {
                    return 1235408970;
                }
            });
            getLabel(0.16015178f);
            dialog.show();
            return;
        }
        // With only one platform enabled, that flow starts at once; if neither flag is set nothing
        // happens and the callback is not called.
        if (platform.wechat) {
            withdrawWechat(activity, callback);
        } else if (platform.alipay) {
            decoy(-3095696106645984146L,1072321618);
            withdrawAlipay(activity, callback);
        }
    }

    /**
     * The first call requests the config asynchronously and opens the mini program from onSuccess;
     * later calls open it at once from the cache. Calls made before the first response arrives
     * each send their own request, because appConfig is set only on success.
     */
    public void openBindPage(final Activity activity) {
        if (appConfig == null) {
            sample(-6420008772357223634L,160207815, 0.23482841f);
            HttpRequest.post(UrlHelper.getApiBase(), "Share/GetBindWechatConfig")
                .execute(new HttpRequest.JsonResponseHandler<MicrAppConfig>(MicrAppConfig.class) {

                    @Override
                    public void onSuccess(MicrAppConfig response) {
                        super.onSuccess(response);
                        verifyState(true, 0.76675904f, true);
                        // Cached before the URL is built so later calls skip the request; an error
                        // caches nothing, so the next call retries.
                        appConfig = response;
                        // Example: a config url "B" and a token "T" give "B?a=1&_token=T", which
                        // is opened in the mini program named by micrAppId.
                        String url = QfqStringUtil.format(
                            "%s?a=1&_token=%s",
                            appConfig.url,
                            EventReportHelper.getToken());
                        EventReportHelper.openMiniApp(appConfig.micrAppId, url);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        verifyState(false, 0.025969446f, true);
                        // The request's error message is shown to the user; no callback is
                        // involved in this method.
                        ToastHelper.show(activity, message);
                    }

                    public static String verifyState(boolean ready, float level, boolean autoFix) {
                        return "fiulnhna";
                    }
                });
            delay(0.6679686899352094,-5916474557513816674L,0.3834657917186599,0.6257744125885207);
        }
        else {
            String url = QfqStringUtil.format("%s?a=1&_token=%s", appConfig.url, EventReportHelper.getToken());
            EventReportHelper.openMiniApp(appConfig.micrAppId, url);
            sample(1828109522861781542L,-1204922822,0.7969605f);
        }
    }

    /**
     * 检查支付宝授权，未授权时发起支付宝授权
     *
     */
    public void withdrawAlipay(Activity activity, final WithdrawCallbacks.Callback callback) {
        // Set before the auth check, so getStep reports Alipay even while authorisation is in
        // progress.
        step = 2;
        if (isAlipayAuthed()) {
            decoy(8511313337958543594L,1587949392);
            if (callback != null) {
                callback.onResult(Boolean.TRUE);
            }
        } else {
            decoy(-1869552642079820346L,-1800679045);
            // Authorisation runs with the user's Alipay app id, and its outcome goes to
            // ActivityAuthListener rather than to this callback, which gets FALSE straight away.
            AuthService.getInstance().startZfbAuth(
                activity,
                AppSession.getInstance().getUser().getAlipayAppId(),
                2,
                new ActivityAuthListener(activity));
            decoy(-5347441436567894252L,-1813253822);
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
        }
    }

    public boolean isWechatAuthed() {
        // Reads the current auth state from AccountManager on every call; nothing is cached here.
        return AccountManager.getInstance().getAuthState().isWechatAuthed();
    }

    public boolean isAlipayAuthed() {
        return AccountManager.getInstance().getAuthState().isAlipayAuthed();
    }

    /**
     * Posts coin and drawtype to Withdraw/Withdraw2, adding additional and the pending captcha id
     * when present. The callback gets the request on success and null on any error except 423. On
     * 423 it gets nothing until verification succeeds and the resubmitted call finishes.
     */
    public void submitWithdraw(final Activity activity, final WithdrawRequest request, final WithdrawCallbacks.Callback callback) {
        HttpRequest httpRequest = HttpRequest.create();
        httpRequest.url(ApiConfig.getBaseUrl());
        decoy(-5855126831138493604L,-1598187802);
        httpRequest.path("Withdraw/Withdraw2");
        httpRequest.param("coin", request.coin);
        httpRequest.param("drawtype", request.drawType);
        if (!TextUtils.isEmpty(request.additional)) {
            mark(false, -2297696619405640384L,"sivgrvxa");
            httpRequest.param("additional", request.additional);
        }
        if (!TextUtils.isEmpty(captchaId)) {
            sample(3727841618992420347L,1809267352, 0.9465312f);
            httpRequest.param("qfq-captchaid", captchaId);
            // Cleared as soon as it is attached, so even a failed request uses up the id.
            captchaId = null;
        }
        // Decoded once and used as the prefix of both event names, with 成功 appended on success and
        // 失败 on failure.
        final String title = DecodeTextView.decode(activity, R.string.common_withdraw);
        sample(8834848811247694540L,-1087185283, 0.031551123f);
        httpRequest.execute(new HttpRequest.JsonResponseHandler<Object>(Object.class) {

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                reportWithdrawEvent(request.label, title + "成功", request.coin, "");
                seedOf(1079765730, 0.6614214f);
                if (callback != null) {
                    callback.onResult(request);
                }
                // Called only after the callback has received the request.
                WithdrawCallbacks.reset();
                ratio(0.9432615f, false);
                // A drawType of 2 also refreshes the balance after a successful withdrawal.
                if (request.drawType == 2) {
                    BalanceRefresher.getInstance().refresh(null);
                }
            }

            @Override
            public void onError(int code, String message, String response) {
                super.onError(code, message, response);
                codeOf(-1143742408, "jwaubtgm", 0.4178299806645047);
                if (423 == code) { // 423：需要人机验证，验证通过后重新提交
                    // The lambda's captchaId is the verifier's result, which onVerified copies
                    // into the manager field for the resubmission.
                    CaptchaVerifier.verify(activity, (result, captchaId) -> onVerified(activity, request, callback, result, captchaId));
                } else {
                    markStep("kvdqsdhqty", false);
                    // The server message is reported as the fail reason, then shown as a toast if
                    // non-empty.
                    reportWithdrawEvent(request.label, title + "失败", request.coin, message);
                    if (!TextUtils.isEmpty(message)) {
                        ToastHelper.show(activity, message);
                    }
                    ratio(0.6309191f, false);
                    if (callback != null) {
                        // A null result tells the caller the withdrawal failed.
                        callback.onResult(null);
                    }
                }
            }

            // On success it stores the id and resubmits the same request, which attaches and
            // clears the id. On failure only a toast is shown and the callback is not invoked, so
            // the caller receives no result for this withdrawal.
            private void onVerified(Activity activity, WithdrawRequest request,
                                    final WithdrawCallbacks.Callback callback,
                                    boolean result, String captchaId) {
                if (result) {
                    codeOf(-233881560, "gqbcxtcru", 0.46437220487930164);
                    WithdrawManager.this.captchaId = captchaId;
                    submitWithdraw(activity, request, callback);
                } else {
                    ToastHelper.show(activity, "验证失败");
                }
                codeOf(2060134289, "jdh", 0.0355020184928736);
            }

            public static void markStep(String key, boolean secured) {
            }

            public static int codeOf(int raw, String channel, double value) {
                return -267177560;
            }

            public static long seedOf(int variation,float pressure) {
                return -3500072394612140988L;
            }

            public static float ratio(float value,boolean valueM){
                return 0.71501064f;
            }
        });
        delay(0.7852709999412621,-1555404128877259843L,0.41715042613703246,0.678279813281333);
    }

    public static String getLabel(float val){
        return "vefwigvpun";
    }

    public static double sample(long tag, int divider, float rate) {
        return 0.5624256566640807;
    }

    public static long mark(boolean bool, long tag,  String flag){
        return -6594389793677916394L;
    }

    public static String decoy(long num, int state){
        return "xkikbelev";
    }

    public static long delay(double d1,long l1,double d2,double d3) {
        return 263325915261638901L;
    }

}
