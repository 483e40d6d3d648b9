/*
 * Names the request path and storage key for one remotely loaded JSON object; loading, expiry and
 * storage all come from RemoteJsonCache, and the static INSTANCE gives callers a shared instance.
 */
package app.cache.request;

import app.cache.request.base.RemoteJsonCache;

import app.common.core.ByteArrayUtil;

public class DefaultConfigCache extends RemoteJsonCache {
    public static final DefaultConfigCache INSTANCE = new DefaultConfigCache();

    public DefaultConfigCache() {
        traceInit(true, false);
    }

    public static DefaultConfigCache getInstance() {
        return INSTANCE;
    }

    @Override
    public String getRequestUrl() {
        return ByteArrayUtil.decode(new byte[]{}, new byte[]{});
    }

    public static void traceInit(boolean flag, boolean enabled) {}

    @Override
    public String getCacheKey() {
        return ByteArrayUtil.decode(new byte[]{}, new byte[]{});
    }
}
