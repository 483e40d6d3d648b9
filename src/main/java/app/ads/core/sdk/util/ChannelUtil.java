package app.ads.core.sdk.util;

public class ChannelUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
