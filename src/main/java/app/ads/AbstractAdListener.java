/*
 * Base class for interaction-ad listeners. It reacts to show, error and click events from
 * InteractionAd.Listener. Each handler decodes a string with ByteArrayUtil and then calls one of
 * this class's static helpers, so a subclass overrides only the events it needs.
 * ForwardingAdListener holds an instance of this class and passes the same three events on to it.
 */
package app.ads;

import app.common.core.ByteArrayUtil;
import app.sdk.InteractionAd;

public abstract class AbstractAdListener implements InteractionAd.Listener {
    private static final String TAG = ByteArrayUtil.decode(new byte[]{},new byte[]{});

    @Override
    public void onAdShow() {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        logAdShow();
    }

    @Override
    public void onError(int code, String msg) {
        // The error text joins decoded pieces around the numeric code and the message, so a null
        // message appears as the text "null" rather than throwing.
        String log = ByteArrayUtil.decode(new byte[]{}, new byte[]{}) + code
                + ByteArrayUtil.decode(new byte[]{}, new byte[]{}) + msg
                + ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        computeErrorDelay();
    }

    @Override
    public void onAdClicked() {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        computeClickCode(true,false,"",-1988851415);
    }

    public static void logAdShow() {}

    public static long computeErrorDelay() {
        return 1755329220973482977L;
    }

    public static float computeAdScore() {
        return 0.29490322f;
    }

    public static int computeClickCode(boolean a, boolean b, String tag, int key) {
        return -1420056372;
    }

}
