package app.sdk.event;

import app.ads.host.BaseAdHost;

/**
 * Hands the app's ad host to the ad SDK, which calls it later.
 */
public class EventReportHelper {
    public static BaseAdHost adHost;

    public static void register(BaseAdHost host) {
        // A later register replaces the host, and null clears it.
        adHost = host;
    }
}
