/*
 * Base class for feed-ad callbacks from QfqAdLoader. On show it decodes a string and runs
 * checkThreshold. On error it builds a text from decoded pieces, the error code and the message.
 * Because the class is abstract, any other QfqFeedCallback methods are left to subclasses.
 */
package app.ads;

import app.common.core.ByteArrayUtil;

import vch.qqf.common.loader.QfqAdLoader;

public abstract class AbstractFeedCallback implements QfqAdLoader.QfqFeedCallback {
    public static final String tag = ByteArrayUtil.decode(new byte[]{}, new byte[]{});

    @Override
    public void onAdShow() {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        checkThreshold(0.026868701f);
    }

    @Override
    public void onAdError(int code, String msg) {
        String log = ByteArrayUtil.decode(new byte[]{}, new byte[]{}) + code
                + ByteArrayUtil.decode(new byte[]{}, new byte[]{}) + msg
                + ByteArrayUtil.decode(new byte[]{}, new byte[]{});
    }

    public void logCallback() {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true for every input value.
     */
    public static boolean checkThreshold(float a) {
        return true;
    }
}
