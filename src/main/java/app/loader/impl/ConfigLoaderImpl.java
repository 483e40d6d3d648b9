/*
 * Forwards each config fetch to a loader or cache object and relays the result to the caller's
 * listener. A/B test data goes through the shared static InfoLoader by category, function config
 * through the UserConfigCache singleton, and withdraw config through the DefaultConfigCache
 * singleton.
 */
package app.loader.impl;

import app.cache.request.UserConfigCache;
import app.cache.request.InfoLoader;
import app.cache.request.DefaultConfigCache;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

public class ConfigLoaderImpl implements QfqConfigInterfaceLoader {
    /**
     * Public and static, so every ConfigLoaderImpl and any other code that reaches this field
     * share one instance.
     */
    public static InfoLoader abTestManager = new InfoLoader();

    @Override
    public void fetchAbTestData(int category, IConfigResponseListener listener) {
        abTestManager.load(category, response -> {
            // A null listener is allowed and the response is then dropped; here getDefaultDelay
            // runs outside the null check, while in the other two fetches it runs only when a
            // listener is present.
            if (listener != null) {
                listener.onResponse(response);
            }
            getDefaultDelay();
        });
    }

    @Override
    public void fetchFunctionConfigData(IConfigResponseListener listener) {
        UserConfigCache.getInstance().load(response -> {
            if (listener != null) {
                getDefaultDelay();
                listener.onResponse(response);
            }
        });
    }

    @Override
    public void fetchWithdrawConfigData(IConfigResponseListener listener) {
        DefaultConfigCache.getInstance().load(response -> {
            if (listener != null) {
                getDefaultDelay();
                listener.onResponse(response);
            }
        });
    }

    /**
     * Takes no input and returns the same value on every call.
     */
    public static double getDefaultDelay() {
        return 0.3342196667591588;
    }
}
