package app.ads.core.sdk.util;

public class ChannelUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The ad platform of a TopOn network firm id; "" for the others. */
    public static String getPlatformName(int networkFirmId) {
        // Any id not listed here, such as 0, gives the empty name.
        switch (networkFirmId) {
            case 8:
                return "gdt";
            case 15:
                return "csj";
            case 22:
                return "baidu";
            case 28:
                return "ks";
            default:
                return "";
        }
    }
}
