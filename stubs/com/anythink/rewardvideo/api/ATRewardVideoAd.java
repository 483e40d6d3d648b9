package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's ATRewardVideoAd, which is not served. A placement id
 * that is not empty loads (an empty one fails); a loaded ad is ready once, and show plays it: start,
 * reward, end and close, each called on the main thread as an ad would. The ad comes from network
 * firm 15 with an eCPM of 8.5.
 */
public class ATRewardVideoAd {
    public static final int NETWORK_FIRM_ID = 15;
    public static final double ECPM = 8.5;

    private final Handler main = new Handler(Looper.getMainLooper());
    public final String placementId;
    public ATRewardVideoListener listener;
    public Map<String, Object> localExtra;
    public boolean loaded;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        main.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardedVideoAdFailed(new AdError("3001", "placement id is empty"));
                return;
            }
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    /**
     * The activity is ignored and no ad screen opens, unlike AnyThink, which starts the ad from
     * it.
     */
    public void show(Activity activity) {
        ATRewardVideoListener playing = listener;
        if (!loaded) {
            main.post(() -> playing.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad loaded"), null));
            return;
        }
        loaded = false;
        ATAdInfo info = new ATAdInfo(UUID.randomUUID().toString(), ECPM, NETWORK_FIRM_ID, placementId);
        main.post(() -> playing.onRewardedVideoAdPlayStart(info));
        main.post(() -> playing.onReward(info));
        main.post(() -> playing.onRewardedVideoAdPlayEnd(info));
        main.post(() -> playing.onRewardedVideoAdClosed(info));
    }
}
