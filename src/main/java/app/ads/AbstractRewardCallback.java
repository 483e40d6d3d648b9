/*
 * Base class for reward-video callbacks. Each RewardAdListener.Callback event here (show, video
 * bar click, generic event, reward verification, skip and error) decodes a string with
 * ByteArrayUtil, and most then call a static helper. onError formats the error code and message in
 * the default locale, using a format string decoded at run time. Because the class is abstract,
 * any other Callback methods are left to subclasses.
 */
package app.ads;

import java.util.Locale;

import app.sdk.RewardAdListener;

import app.common.core.ByteArrayUtil;

public abstract class AbstractRewardCallback implements RewardAdListener.Callback {

    public static final String tag = ByteArrayUtil.decode(new byte[]{},new byte[]{});

    @Override
    public void onAdShow(String msg) {
        // A null message is joined as the text "null", so this line does not throw on a missing
        // message.
        String log = ByteArrayUtil.decode(new byte[]{}, new byte[]{}) + msg;
        computeDelay("","","",-1750672121262450246L);
    }

    @Override
    public void onAdVideoBarClick() {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        computeDelay("","","",-7203081394748218198L);
    }

    @Override
    public void onAdEvent(String msg) {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        formatLabel("",420729866);
    }

    @Override
    public void onRewardVerify() {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onSkippedVideo() {
        ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        formatLabel("",445643714);
    }

    @Override
    public void onError(int code, String msg) {
        // The decoded format string must have placeholders that fit an int followed by the
        // message; a placeholder that does not fit these arguments makes String.format throw.
        String.format(
                Locale.getDefault(),
                ByteArrayUtil.decode(new byte[]{},new byte[]{}),
                code,
                msg
        );
        isEnabled();
    }

    /**
     * Returns an empty string whatever the tag and key are.
     */
    public static String formatLabel(String tag, int key) {
        return "";
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Returns the same constant for every argument.
     */
    public static long computeDelay(String a, String b, String c, long seed) {
        return -4156843144800583181L;
    }

}
