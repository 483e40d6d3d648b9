package platform.core.common.base.report;

/**
 * What the maker's SDK settles for this install when it starts: the ad platform in use, the ad
 * strategy type and the channel code. Until it says, there is none of them.
 */
public class EventReportHelper {
    /**
     * These hold "" and 0 until something sets them. The fields are public, so anyone can
     * overwrite them.
     */
    public static String adPlatform = "";
    public static int strategyType;
    public static String channelCode = "";

    public static String getAdPlatform() {
        return adPlatform;
    }

    public static int getStrategyType() {
        return strategyType;
    }

    public static String getChannelCode() {
        return channelCode;
    }
}
