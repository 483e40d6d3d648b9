/*
 * A contract for host URL lookup and GET and POST calls by host and path with JSON params. Each
 * call answers through a two-method callback with either a JSON response or an error message, and
 * the 4Other variants share the same signatures.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

public interface QfqNetworkLoader {
    String getHostUrl(String host, boolean secure);

    String getMainUrl();

    void getQfqDataWithPath(String host, String path, JSONObject params, QfqNetworkCallback callback);

    void getQfqDataWithPath4Other(String host, String path, JSONObject params, QfqNetworkCallback callback);

    void postQfqDataWithPath(String host, String path, JSONObject params, QfqNetworkCallback callback);

    void postQfqDataWithPath4Other(String host, String path, JSONObject params, QfqNetworkCallback callback);

    interface QfqNetworkCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String message);
    }
}
