package app.ads.core.sdk;

public interface RewardAdListener {

    /** The events of one reward-video play, for the app. */
    interface Listener {
        /**
         * The eCPM arrives as a string, not a number.
         */
        void onAdShow(String ecpmTimes100);

        void onClose(String networkPlacementId);

        void onAdVideoBarClick();

        void onError(int code, String msg);
    }
}
