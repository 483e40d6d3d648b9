/*
 * Supplies the request path and storage key for another remotely loaded JSON object, inheriting
 * loading and caching from RemoteJsonCache; the static INSTANCE provides a shared instance.
 */
package app.cache.request;

import app.cache.request.base.RemoteJsonCache;

import app.common.core.ByteArrayUtil;

public class UserConfigCache extends RemoteJsonCache {
    public static final UserConfigCache INSTANCE = new UserConfigCache();

    public static UserConfigCache getInstance() {
        return INSTANCE;
    }

    @Override
    public String getRequestUrl() {
        return ByteArrayUtil.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCacheKey() {
        return ByteArrayUtil.decode(new byte[]{}, new byte[]{});
    }
}
