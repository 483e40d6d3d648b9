/*
 * Sends one GET to the switch endpoint with appKey in the query and turns every outcome into an
 * int for the callback, which HttpRequest delivers on the main thread.
 */
package platform.core.common.base;

import android.app.Activity;

import app.ads.host.IntResultCallback;
import app.common.core.net.UrlHelper;
import sdk.platform.core.http.HttpRequest;

/**
 * Asks the backend for the switch of an app key: 1 is on; anything else, or no answer, is off (0).
 */
public class RemoteSwitchManager {
    private static final RemoteSwitchManager instance = new RemoteSwitchManager();

    public static RemoteSwitchManager getInstance() {
        return instance;
    }

    public void checkSwitch(Activity activity, String appKey, IntResultCallback callback) {
        // A null appKey is dropped by the JSON params, so the request then goes out with no query
        // string at all.
        HttpRequest.get(UrlHelper.getApiBase(), "Ad/Switch").put("appKey", appKey)
                .send(new HttpRequest.JsonResponseHandler<Integer>(Integer.class) {
                    @Override
                    public void onSuccess(Integer result) {
                        // Null data, from a missing or JSON-null data field, reports 0; any other
                        // integer is passed on unchanged.
                        callback.onResult(result == null ? 0 : result);
                    }

                    @Override
                    public void onError(int code, String message, String response) {
                        // Network failures, unparsable bodies, non-200 statuses and non-zero
                        // backend codes all arrive here.
                        callback.onResult(0);
                    }
                });
    }
}
