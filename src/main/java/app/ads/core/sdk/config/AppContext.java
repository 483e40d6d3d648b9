package app.ads.core.sdk.config;

import java.util.HashMap;
import java.util.Map;

import remote.api.model.ad.entity.AdConfigResponse;

/**
 * The ad config and the extra parameters of ad requests, as the ad framework sets them.
 */
public class AppContext {
    private static final AppContext instance = new AppContext();

    /**
     * Null until the framework sets it.
     */
    public AdConfigResponse.AdConfigModel adConfig;
    /**
     * A plain HashMap, not synchronised.
     */
    public final Map<String, Object> extraParams = new HashMap<>();

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Returns the live map itself, typed as Object.
     */
    public Object getExtraParams() {
        return extraParams;
    }

    public AdConfigResponse.AdConfigModel getAdConfig() {
        return adConfig;
    }
}
