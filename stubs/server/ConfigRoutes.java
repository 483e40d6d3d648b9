package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The config paths. The app asks for a user's config and for a config by id at the base URL itself,
 * with one parameter whose key is "" (their paths and keys are hidden strings): its value is a user
 * id (data/config.json "users": that user's config with its expiry) or a config id ("configs":
 * {"parameters": ...}). Event reports are only kept (see received).
 */
final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void register(BackendServer server) {
        server.route("", params -> {
            JsonElement value = params.get("");
            String id = value == null || value.isJsonNull() ? "" : value.getAsString();
            JsonObject data = server.data("config");
            for (String group : new String[]{"users", "configs"}) {
                if (data.getAsJsonObject(group).has(id)) {
                    return data.getAsJsonObject(group).get(id);
                }
            }
            throw new BackendServer.BackendError(404, "no user or config " + id);
        });
        server.route("Event/Report", params -> JsonNull.INSTANCE);
    }
}
