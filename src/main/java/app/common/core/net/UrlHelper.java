package app.common.core.net;

import app.core.ApiConfig;

/**
 * The backend's URLs, all from the one setting that ApiConfig reads.
 */
public class UrlHelper {

    /**
     * All getters here return the same base, so changing the setting moves every backend call at
     * once.
     */
    public static String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    public static String getApiBase() {
        return ApiConfig.getBaseUrl();
    }

    public static String getMainUrl() {
        return ApiConfig.getBaseUrl();
    }

    /** There is one backend: every host name is served by it. */
    public static String getHostUrl(String host, boolean secure) {
        return ApiConfig.getBaseUrl();
    }
}
