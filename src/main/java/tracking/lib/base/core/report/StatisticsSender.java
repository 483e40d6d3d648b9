package tracking.lib.base.core.report;

import org.json.JSONObject;

import app.common.core.net.UrlHelper;
import sdk.platform.core.http.HttpRequest;

public class StatisticsSender {

    /** Posts the event with its params to the backend; the answer is not needed. */
    public static void send(String event, JSONObject params) {
        HttpRequest request = HttpRequest.post(UrlHelper.getApiBase(), "Statistics/Send");
        request.put("event", event);
        // params is nested as a JSON object under "params"; a null params leaves the key out.
        request.put("params", params);
        request.send(null);
    }
}
