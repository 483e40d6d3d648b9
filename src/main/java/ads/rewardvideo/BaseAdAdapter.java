package ads.rewardvideo;

import android.app.Activity;
import android.os.SystemClock;

import app.ads.core.sdk.RewardAdListener;
import remote.api.model.ad.entity.AdConfig;
import remote.api.model.ad.entity.AdSlot;
import remote.api.model.ad.entity.AdStatsBuilder;
import vch.qqf.common.QfqStatistics;

/**
 * Base of the ad-format adapters: the slot and the activity of one ad, its statistics record and the
 * timer of the wait from a show request until the ad is ready.
 */
public abstract class BaseAdAdapter {
    public final AdSlot slot;
    public final Activity activity;
    /** Whether the wait of each show is timed. */
    public final boolean timed;
    public AdStatsBuilder statsBuilder;
    public Timer timer;

    public BaseAdAdapter(AdConfig adConfig, AdSlot slot, Activity activity, boolean timed) {
        this.slot = slot;
        this.activity = activity;
        this.timed = timed;
    }

    public AdSlot getSlot() {
        return slot;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Example: platform "csj" and code "123" give "csj_123".
     */
    public String buildTrackId(String platform, String adCode) {
        return platform + "_" + adCode;
    }

    public void report(AdStatsBuilder builder, String event, String action, String message) {
        // Records sent this way carry a null trackId.
        report(builder, event, action, message, null);
    }

    /** Sends the record with the event, as a statistics event. */
    public void report(AdStatsBuilder builder, String event, String action, String message, String trackId) {
        // wait is the timed wait in milliseconds. It is null when shows are not timed or the timer
        // has not stopped.
        QfqStatistics.create(event).params("adType", builder.adType).params("adId", builder.adId)
                .params("platform", builder.platform).params("codeId", builder.codeId)
                .params("ecpm", builder.ecpm).params("extValue", builder.extValue).params("action", action)
                .params("message", message).params("trackId", trackId)
                .params("wait", timer == null ? null : timer.elapsed).send();
    }

    /** A new show starts: its wait is timed afresh. */
    public void resetState() {
        // With timed false the timer is null, so reports from this show carry no wait.
        timer = timed ? new Timer() : null;
    }

    public abstract void failLoad(int code, String message, RewardAdListener.Listener listener);

    public abstract void internalShow(RewardAdListener.Listener listener, boolean ready);

    /** Times from its making until stop() (milliseconds; null while it runs). */
    public static class Timer {
        /**
         * elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so a
         * changed clock cannot skew the wait.
         */
        public final long start = SystemClock.elapsedRealtime();
        public Long elapsed;

        public void stop() {
            // Only the first stop() counts; later calls keep the first elapsed time.
            if (elapsed == null) {
                elapsed = SystemClock.elapsedRealtime() - start;
            }
        }
    }
}
