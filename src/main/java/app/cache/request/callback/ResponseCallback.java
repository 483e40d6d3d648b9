/*
 * Receives the result of a load: a JSON object, or null when none is available.
 */
package app.cache.request.callback;

import org.json.JSONObject;

public interface ResponseCallback {
    void onResponse(JSONObject data);
}
