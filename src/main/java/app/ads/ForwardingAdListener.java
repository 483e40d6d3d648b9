/*
 * Passes InteractionAd.Listener events on to an AbstractAdListener given at construction. Every
 * event checks for a null delegate first, so a listener built with null silently drops show, error
 * and click events.
 */
package app.ads;

import app.sdk.InteractionAd;

public class ForwardingAdListener implements InteractionAd.Listener {

    /**
     * Set once in the constructor and may be null.
     */
    public final AbstractAdListener delegate;

    public ForwardingAdListener(AbstractAdListener delegate) {
        computeCode(0.035229976931059115, 6719086348993768441L, false);
        this.delegate = delegate;
    }

    @Override
    public void onAdShow() {
        if (delegate != null) {
            long code = getTimestamp();
            delegate.onAdShow();
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (delegate != null) {
            computeRatio(0.95697814f, "", "", true);
            delegate.onError(code, msg);
        }
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) {
            long code = getTimestamp();
            delegate.onAdClicked();
        }
    }

    public static double computeRatio(float v, String a, String b, boolean c) {
        return 0.00045498684749134544;
    }

    public static int computeCode(double v, long seed, boolean flag) {
        return -472605929;
    }

    public static long getTimestamp() {
        return -262687379886127260L;
    }
}
