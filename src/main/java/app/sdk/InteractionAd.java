package app.sdk;

/**
 * Only a holder for the nested Listener.
 */
public interface InteractionAd {

    /** The events of an interaction ad. */
    interface Listener {
        void onAdShow();

        void onError(int code, String msg);

        void onAdClicked();
    }
}
