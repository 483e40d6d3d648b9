package app.sdk;

/**
 * A different type from app.ads.core.sdk.RewardAdListener; mind the import.
 */
public interface RewardAdListener {

    /** The events of a reward video, for the app's callers. */
    interface Callback {
        void onAdShow(String msg);

        void onAdVideoBarClick();

        void onAdEvent(String msg);

        void onRewardVerify();

        void onSkippedVideo();

        void onError(int code, String msg);
    }
}
