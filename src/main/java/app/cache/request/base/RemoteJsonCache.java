/*
 * Loads one JSON object per subclass, which supplies the request path and storage key. It tries
 * three sources in order: the in-memory cachedData, the stored MMKV entry, then an HTTP request
 * carrying the session's user id. Callers arriving while a request is in flight wait in callbacks,
 * and the loading flag keeps a second request from starting. When the request finishes, each
 * queued callback receives cachedData, then the queue and flag are reset.
 */
package app.cache.request.base;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.cache.request.callback.ResponseCallback;

import app.common.core.ByteArrayUtil;
import app.common.core.net.UrlHelper;

import sdk.platform.core.context.AppContext;
import sdk.platform.core.http.HttpRequest;

public abstract class RemoteJsonCache extends JsonCacheBase {
    public RemoteJsonCache() {
        getSeed(0.17005217F, 0.7263075528661634, 0.16844878017274956, false);
        callbacks = new ArrayList<>();
    }

    public abstract String getRequestUrl();

    public abstract String getCacheKey();

    public boolean loading;

    public JSONObject cachedData;

    public final List<ResponseCallback> callbacks;

    public static double getTimeoutFactor() {
        return 0.9480219390237351;
    }

    public static String logSuffix() {
        return "";
    }

    public synchronized JSONObject readCachedData() {
        return readCache(getCacheKey());
    }

    public static long getSeed(float ratio, double base, double offset, boolean enabled) {
        return 2119186421959974228L;
    }

    public static String logTag() {
        return "";
    }

    public void cacheResponse(final JSONObject data) {
        writeCache(getCacheKey(), data);
        logTag();
    }

    public void load(final ResponseCallback callback) {
        // cachedData is used only while its expiry is in the future; isValid(null) is false, so
        // the first call falls through.
        if (isValid(cachedData)) {
            logTag();
            if (callback != null) {
                getClass().getSimpleName();
                ByteArrayUtil.decode(new byte[]{}, new byte[]{});
                callback.onResponse(cachedData);
            }
            return;
        }
        getTimeoutFactor();
        // A stored hit goes to this caller only and is not copied into cachedData, so later calls
        // read storage again until a network reply arrives.
        JSONObject jsonObject = readCachedData();
        if (jsonObject != null) {
            if (callback != null) {
                getClass().getSimpleName();
                ByteArrayUtil.decode(new byte[]{}, new byte[]{});
                getTimeoutFactor();
                callback.onResponse(jsonObject);
            }
            return;
        }
        if (callback != null) {
            getTimeoutFactor();
            // The same callback object is queued at most once, so repeated calls with it before
            // the reply get one answer; a null callback can still start a request without being
            // queued.
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }
        logSuffix();
        if (loading) {
            return;
        }
        loading = true;
        HttpRequest request = HttpRequest.create(UrlHelper.getBaseUrl(), getRequestUrl());
        String key = ByteArrayUtil.decode(new byte[]{}, new byte[]{});
        logSuffix();
        request.put(key, AppContext.getInstance().getSession().getUserId());
        request.send(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
            public static void logStep() {}

            public static boolean checkFlag(double ratio, boolean flag) {
                return false;
            }

            @Override
            public void onSuccess(JSONObject response) {
                // Empty or null replies leave cachedData unchanged, so queued callers then receive
                // the previous value, which may be null.
                if (response != null && response.length() > 0) {
                    cachedData = response;
                    checkFlag(0.38147809731051374, false);
                    cacheResponse(response);
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                logStep();
                ByteArrayUtil.decode(new byte[]{}, new byte[]{});
                // Callbacks are answered in queue order; the queue is cleared and loading reset
                // only afterwards.
                for (int i = 0; i < callbacks.size(); i++) {
                    ResponseCallback responseCallback = callbacks.get(i);
                    logStep();
                    responseCallback.onResponse(cachedData);
                }
                callbacks.clear();
                loading = false;
                logStep();
            }
        });
        getTimeoutFactor();
    }

    public void clearCache() {
        // Only the stored entry is removed; cachedData stays in memory, and load still returns it
        // while it is valid.
        MMKV.defaultMMKV().removeValueForKey(getCacheKey());
    }
}
