/*
 * Posts ad show and click events to the backend's "Ad/Report" path, one request per call, with the
 * track id, index and platform in every body; shows also carry the ecpm.
 */
package app.ads.core.sdk.stats;

import app.common.core.net.UrlHelper;
import sdk.platform.core.http.HttpRequest;

/**
 * Reports the shows and clicks of ads to the backend, keyed by track id.
 */
public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();

    public static StatsReporter getInstance() {
        return instance;
    }

    public void reportStart(String trackId, int index, String ecpm, String platform) {
        request("show", trackId, index, platform).put("ecpm", ecpm).send(null);
    }

    public void report(String trackId, int index, String platform) {
        request("click", trackId, index, platform).send(null);
    }

    /**
     * Every request goes to UrlHelper.getApiBase(), the one base URL from ApiConfig; each caller
     * adds its fields and sends, and nothing here reads the answer.
     */
    private HttpRequest request(String event, String trackId, int index, String platform) {
        return HttpRequest.post(UrlHelper.getApiBase(), "Ad/Report")
                .put("event", event).put("trackId", trackId).put("index", index).put("platform", platform);
    }
}
