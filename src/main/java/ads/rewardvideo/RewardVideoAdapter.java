/*
 * Loads and shows rewarded-video ads through the SDK's ATRewardVideoAd, with this adapter passed
 * to an AdLoader as its AdProvider. load() and show() delegate to the loader, while requestAd
 * creates and loads an ad and returns it through a LoadCallback, and showAd plays a loaded
 * instance. Loading and playback use separate SDK listeners, and the play listener is swapped in
 * just before show(). Playback events feed the shared statsBuilder, StatsReporter and the caller's
 * Listener, and several paths also stop the inherited timer through dismissTips. An optional
 * TipDialog, chosen by remote config, is opened in showAd and closed by later playback events.
 */
package ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Map;

import remote.api.model.ad.entity.AdConfig;
import remote.api.model.ad.entity.AdConfigResponse;
import remote.api.model.ad.entity.AdSlot;
import remote.api.model.ad.entity.AdStatsBuilder;
import remote.api.model.ad.entity.AdTemplate;

import app.ads.core.StringDecoder;
import app.ads.core.sdk.RewardAdController;
import app.ads.core.sdk.RewardAdListener;
import app.ads.core.sdk.config.AppContext;
import app.ads.host.AdResultCallback;
import app.ads.core.sdk.stats.StatsReporter;
import app.ads.core.sdk.util.AdTracker;
import app.ads.core.sdk.util.ChannelUtil;
import app.ads.core.sdk.util.Log;
import app.ads.core.sdk.util.TipDialog;

/**
 * 激励视频广告适配器
 * <p>
 * 基于 {@link BaseAdAdapter} 基类和 {@link AdLoader} 通用加载器，
 * 使用 TopOn SDK 的 {@link ATRewardVideoAd} 实现激励视频广告的加载和展示。
 */
public class RewardVideoAdapter extends BaseAdAdapter
        implements RewardAdListener, RewardAdController, AdLoader.AdProvider<ATRewardVideoAd, RewardAdListener.Listener> {

    public static final String TAG = "";

    /** 通用广告加载器 */
    public final AdLoader<ATRewardVideoAd, Listener> adLoader;

    /** 激励视频广告提示对话框 */
    public TipDialog tipDialog;

    /**
     * 构造函数
     *
     * @param adConfig 广告配置
     * @param slot     广告位配置
     * @param activity 上下文 Activity
     */
    public RewardVideoAdapter(AdConfig adConfig,
                              AdSlot slot,
                              Activity activity) {
        super(adConfig, slot, activity, true);
        checkMarker(1923735599);
        // 初始化统计上报构建器
        statsBuilder = AdStatsBuilder.create(adConfig, 4, getSlot());
        // 初始化通用加载器
        String channel = getSlot().getChannel();
        String adId = getSlot().getAdId();
        checkMarker(-1734539713);
        // A null slot ad id becomes an empty string, so the loader never receives null. The 4 here
        // is the same value given to AdStatsBuilder.create above and to AdTracker.track on play
        // start.
        adLoader = new AdLoader<>(channel, 4, adId == null ? "" : adId);
    }

    /**
     * 加载激励视频广告资源
     *
     * @param callback 加载结果回调
     */
    @Override
    public void requestAd(AdLoader.LoadCallback<ATRewardVideoAd> callback) {
        // A new SDK ad object is created on every request, bound to the adapter's activity and the
        // slot's ad id, so nothing from an earlier load is reused.
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getActivity(), getSlot().getAdId());
        checkMarker(-1392075877);
        // This load-phase listener acts only on loaded and failed. Its playback callbacks are
        // empty because showAd replaces it with createPlayListener's listener before playing. With
        // a null callback, a successful load is simply dropped.
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (callback != null) {
                    intMarker();
                    callback.onSuccess(getSlot().getAdId(), rewardVideoAd);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // The tip timer is stopped before anything else, so it ends even when there is no
                // callback. With a callback, the SDK error code and full error info are formatted
                // into the message passed with code 12400; without one, the failure is only
                // logged.
                dismissTips();
                intMarker();
                if (callback != null) {
                    String msg = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            adError.getCode(), adError.getFullErrorInfo());
                    callback.error(12400, msg);
                    longMarker();
                    Log.d(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    longMarker();
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                floatMarker(0.3009832F);
            }

            public static long longMarker() {
                return -6833094172378935051L;
            }

            public static int intMarker() {
                return 877015682;
            }

            public static long floatMarker(float value) {
                return -8039534808524601984L;
            }

            // 以下为广告展示相关回调，加载阶段不处理
            @Override public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {}
            @Override public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {}
            @Override public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {}
            @Override public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {}
            @Override public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {}
            @Override public void onReward(ATAdInfo atAdInfo) {}
            @Override public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {}
            @Override public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {}
            @Override public void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo entity) {}
            @Override public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {}
            @Override public void onAgainReward(ATAdInfo entity) {}
            @Override public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean status) {}
            @Override public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {}
        });
        checkMarker(-2111294660);
        // 设置本地扩展参数
        Map<String, Object> localExtra = new HashMap<>();
        // A one-entry extras map carrying AppContext's extra params is attached before load() is
        // called, so the request below is made with these extras already set on the ad object.
        localExtra.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppContext.getInstance().getExtraParams());
        rewardVideoAd.setLocalExtra(localExtra);
        checkMarker(355425668);
        // 发起广告加载请求
        rewardVideoAd.load();
    }

    /**
     * 展示已加载的激励视频广告
     *
     * @param rewardVideoAd 已加载的广告实例
     * @param listener      广告事件回调监听
     */
    @Override
    public void showAd(ATRewardVideoAd rewardVideoAd, RewardAdListener.Listener listener) {
        // 检查配置中是否需要展示广告提示
        AdConfigResponse.AdConfigModel adConfigModel = AppContext.getInstance().getAdConfig();
        checkMarker(840675236);
        // The tip dialog opens only when the remote config and its template both exist and the
        // template's tips flag equals the decoded string. A null at either level skips the dialog
        // without error.
        if (adConfigModel != null) {
            AdTemplate template = adConfigModel.getTemplate();
            if (template != null) {
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(template.getShowRewardVideoTips())) {
                    checkMarker(-1083683081);
                    tipDialog = new TipDialog(getActivity());
                    tipDialog.show();
                }
            }
        }
        // 检查广告是否就绪然后展示
        if (rewardVideoAd != null && rewardVideoAd.checkAdStatus().isReady()) {
            checkMarker(1863138133);
            dismissTips();
            // Swapping in the play listener before show() routes playback events to the caller's
            // Listener, since the listener set in requestAd ignores them.
            rewardVideoAd.setAdListener(createPlayListener(listener));
            rewardVideoAd.show(getActivity());
        } else {
            failLoad(12400, StringDecoder.decode(new byte[] {}, new byte[] {}),
                    listener);
            if (tipDialog != null) {
                tipDialog.cancel();
            }
        }
        checkMarker(-1015440476);
    }

    /**
     * 创建激励视频广告播放事件监听器
     *
     * @param listener 广告事件回调监听
     */
    public final ATRewardVideoExListener createPlayListener(Listener listener) {
        // Only play start, end, failure, close and click do work here. The load, reward, replay,
        // deeplink and download callbacks are empty, so reward events reach nothing in this
        // adapter.
        return new ATRewardVideoExListener() {
            @Override
            public void onReward(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // The show id and platform name are combined by buildTrackId into the trackId
                // passed to StatsReporter and to the stats report. The click handler builds its
                // trackId from the same two fields.
                String adCode = entity.getShowId();
                String ecpm = String.valueOf(entity.getEcpm());
                String platform = ChannelUtil.getPlatformName(entity.getNetworkFirmId());
                trace("");
                // updateAdInfo runs before report(), so any platform, code id and ecpm it sets are
                // already on statsBuilder when the start is reported.
                updateAdInfo(entity);
                String trackId = buildTrackId(platform, adCode);
                StatsReporter.getInstance().reportStart(trackId, 0, ecpm, platform);
                report(statsBuilder, StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}), "", trackId);
                trace("");
                AdTracker.track(4);
                if (listener != null) {
                    trace("");
                    // The ecpm string is parsed back to a double, falling back to 0.0 if parsing
                    // throws, and is passed to onAdShow multiplied by 100: an ecpm of 1.5 gives
                    // "150.0".
                    double p = 0.0;
                    try {
                        p = Double.parseDouble(ecpm);
                        trace("");
                    } catch (Exception ignored) {}
                    listener.onAdShow(String.valueOf(p * 100));
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    trace("");
                } else {
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                trace("");
                // Once playback starts, the tip timer is stopped and the dialog, if one exists, is
                // marked shown rather than closed.
                dismissTips();
                if (tipDialog != null) {
                    tipDialog.markShown();
                }
                trace("");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {
                // A playback failure goes through failLoad, which reports to stats, stops the
                // timer and calls the listener's onError with 12400. The dialog is cancelled
                // afterwards.
                String message = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        error.getCode(), error.getFullErrorInfo());
                failLoad(12400, message, listener);
                trace("");
                if (tipDialog != null) {
                    tipDialog.cancel();
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // On close, the timer is stopped and the close is reported before the listener
                // gets onClose with the network placement id. The dialog is dismissed here,
                // whereas the failure paths cancel it.
                dismissTips();
                trace("");
                report(statsBuilder, StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}), "");
                if (listener != null) {
                    listener.onClose(entity.getNetworkPlacementId());
                    trace("");
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                trace("");
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // The click handler refreshes stats info first, reports the click and notifies the
                // listener. It then sends StatsReporter a report keyed by a trackId built the same
                // way as on play start.
                updateAdInfo(entity);
                trace("");
                report(statsBuilder, StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}), "");
                if (listener != null) {
                    listener.onAdVideoBarClick();
                    trace("");
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    Log.d(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                trace("");
                String adCode = entity.getShowId();
                String platform = ChannelUtil.getPlatformName(entity.getNetworkFirmId());
                String trackId = buildTrackId(platform, adCode);
                StatsReporter.getInstance().report(trackId, 0, platform);
                trace("");
            }

            public static void trace(String message) {}

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onAgainReward(ATAdInfo entity) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkInfo) {
            }
        };
    }

    @Override
    public void load(@NonNull AdResultCallback callback) {
        // The adapter passes itself as the AdProvider, whose requestAd and showAd it implements.
        adLoader.load(this, callback);
        checkMarker(-980758981);
    }

    @Override
    public void show(@NonNull Listener listener) {
        // Public show always passes ready as false, so internalShow cancels the loader before
        // asking it to show.
        internalShow(listener, false);
    }

    /**
     * 移除广告提示（取消定时器）
     */
    public final void dismissTips() {
        // Only the inherited timer is stopped; tipDialog is left open. With a null timer, nothing
        // happens.
        if (timer != null) {
            checkMarker(-627187635);
            timer.stop();
        }
    }

    /**
     * 更新广告上报对象中的相关信息
     *
     * @param adInfo 广告信息对象
     */
    public final void updateAdInfo(ATAdInfo adInfo) {
        // A null ad info leaves the builder untouched. Otherwise fields change only when the
        // builder exists and its platform equals the decoded string. In that case an empty name
        // lookup keeps the current platform, while code id, ecpm and ext value are always
        // overwritten.
        if (adInfo == null) {
            checkMarker(2067740816);
            return;
        }
        if (statsBuilder != null && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(statsBuilder.getPlatform())) {
            checkMarker(-335888949);
            String platform = ChannelUtil.getPlatformName(adInfo.getNetworkFirmId());
            if (!ChannelUtil.isEmpty(platform)) {
                statsBuilder.platform(platform);
            }
            checkMarker(1145869998);
            String ecpm = String.valueOf(adInfo.getEcpm());
            statsBuilder.codeId(adInfo.getNetworkPlacementId())
                    .ecpm(ecpm).extValue(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        checkMarker(-668948658);
    }

    @Override
    public void failLoad(int code, String message, Listener listener) {
        // The failure is reported to stats with the message before the timer stops. The listener,
        // if present, then receives onError with code 12400.
        report(statsBuilder, StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}), message);
        checkMarker(-358334184);
        dismissTips();
        if (listener != null) {
            listener.onError(12400, message);
        }
        checkMarker(-1019521213);
    }

    @Override
    public void internalShow(@NonNull Listener listener, boolean ready) {
        // State is reset before any loader call. When ready is false, the loader's current work is
        // cancelled first, and then the loader is asked to show through this adapter.
        resetState();
        if (!ready) {
            checkMarker(1480410937);
            adLoader.cancel();
        }
        adLoader.show(this, listener);
        checkMarker(1042894488);
    }

    public static boolean checkMarker(int marker) {
        return false;
    }
}
