package vch.qqf.common.loader;

public interface QfqAdLoader {

    /** The events of a feed ad. */
    interface QfqFeedCallback {
        /**
         * These are the calls a feed ad makes when it is shown and when it fails.
         */
        void onAdShow();

        void onAdError(int code, String msg);
    }
}
