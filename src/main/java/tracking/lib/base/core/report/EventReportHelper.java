package tracking.lib.base.core.report;

import app.common.core.net.UrlHelper;
import host.platform.main.model.UserConfig;
import sdk.platform.core.http.HttpRequest;
import u3d38.u348c.u348c.config.ConfigManager;
import vch.qqf.common.utils.QfqStringUtil;

public class EventReportHelper {

    /** The user's config as JSON; "" while there is none. */
    public static String getConfig() {
        UserConfig config = ConfigManager.getConfig();
        // A config always gives JSON text here, since toJson returns null only for null.
        return config == null ? "" : QfqStringUtil.toJson(config);
    }

    /** Posts the event to the backend; the answer is not needed. categoryId and sharedInfo may be null. */
    public static void report(String categoryId, String typeId, String eventId, String subId, String description, String sharedInfo) {
        HttpRequest request = HttpRequest.post(UrlHelper.getApiBase(), "Event/Report");
        request.put("categoryId", categoryId);
        request.put("typeId", typeId);
        request.put("eventId", eventId);
        request.put("subId", subId);
        request.put("description", description);
        request.put("sharedInfo", sharedInfo);
        request.send(null);
    }
}
