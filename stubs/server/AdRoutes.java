package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The ad paths: the switches of the app keys (data/ad.json; an unknown key is off, 0) and the ad
 * reports, which are only kept (see received).
 */
class AdRoutes {

    static void register(BackendServer server) {
        server.route("Ad/Switch", params -> {
            JsonObject switches = server.data("ad").getAsJsonObject("switches");
            JsonElement appKey = params.get("appKey");
            JsonElement value = appKey == null ? null : switches.get(appKey.getAsString());
            return value == null ? new JsonPrimitive(0) : value;
        });
        server.route("Ad/Report", params -> JsonNull.INSTANCE);
    }
}
