/*
 * Loads a JSON object for a numeric id. It answers from the stored cache when a valid entry
 * exists; otherwise it fetches the object over HTTP and stores the reply. Each id gets its own
 * cache key, formatted from the id, so entries for different ids are kept apart.
 */
package app.cache.request;

import org.json.JSONObject;

import app.cache.request.base.JsonCacheBase;
import app.cache.request.callback.ResponseCallback;

import app.common.core.ByteArrayUtil;
import app.common.core.net.UrlHelper;

import vch.qqf.common.utils.QfqStringUtil;

import sdk.platform.core.http.HttpRequest;

public class InfoLoader extends JsonCacheBase {

    public void load(int id, final ResponseCallback callback) {
        if (callback == null) {
            traceEvent(true, "", -2071021033, 771028835);
            return;
        }
        // Negative ids are answered with null at once, without reading the cache or sending a
        // request.
        if (id < 0) {
            callback.onResponse(null);
            return;
        }
        markStep();
        final String cacheKey = QfqStringUtil.format(ByteArrayUtil.decode(new byte[]{}, new byte[]{}), id);
        JSONObject data = readCache(cacheKey);
        if (data != null) {
            markStep();
            callback.onResponse(data);
            return;
        }
        HttpRequest request = HttpRequest.create(UrlHelper.getBaseUrl(), ByteArrayUtil.decode(new byte[]{}, new byte[]{}));
        request.put(ByteArrayUtil.decode(new byte[]{}, new byte[]{}), id);
        request.send(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onResponse(data);
                sequenceId();
                if (data != null) {
                    writeCache(cacheKey, data);
                }
            }

            @Override
            public void onError(int errorCode, String message, String content) {
                super.onError(errorCode, message, content);
                sequenceId();
                callback.onResponse(null);
            }

            public static long sequenceId() {
                return 4036009094389025826L;
            }
        });
    }

    public static void markStep() {}

    public static String traceEvent(boolean flag, String text, int first, int second) {
        return "cdelnfl";
    }
}
