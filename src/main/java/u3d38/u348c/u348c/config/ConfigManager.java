/*
 * Holds the process-wide UserConfig in a static field and keeps it in step with UserConfigCache.
 * getConfig serves the field while it is unexpired and otherwise rebuilds it from the cached JSON.
 * When that yields nothing, requestConfig falls back to one asynchronous load, queuing each
 * distinct callback in listeners while the loading flag stops further loads from starting.
 * Whenever a config is obtained, applySplashTimeout copies its splash time into the shared
 * SplashConfig.
 */
package u3d38.u348c.u348c.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.common.core.ByteArrayUtil;
import app.cache.request.UserConfigCache;

import vch.qqf.common.utils.QfqStringUtil;

import host.platform.main.ad.AdConfigManager;
import host.platform.main.ad.SplashConfig;
import host.platform.main.model.UserConfig;

public class ConfigManager {
    /** 是否正在获取配置、true：未获取成功不允许其他获取动作，false：获取完毕后尽快置为false */
    public static boolean loading = false;
    /** 配置缓存 */
    public static volatile UserConfig config = null;
    /**
     * Callbacks waiting for the in-flight load; contains() uses equals, so adding the same
     * callback again before the load ends is ignored.
     */
    public static final List<ConfigCallback> listeners = new ArrayList<>();

    /**
     * Drops both the in-memory config and the cache, so the next getConfig has no field to reuse
     * and depends on what readCachedData then returns.
     */
    public static void reset() {
        config = null;
        UserConfigCache.getInstance().clearCache();
    }

    /**
     * 按配置设置开屏最大超时时间
     */
    public static void applySplashTimeout() {
        if (config == null) return;
        SplashConfig splashPolicy = AdConfigManager.getInstance().getSplashConfig();
        // Creates and installs a SplashConfig when the ad manager has none, so the timeout always
        // has somewhere to land.
        if (splashPolicy == null) {
            splashPolicy = new SplashConfig();
            AdConfigManager.getInstance().splashConfig = splashPolicy;
        }
        // The splash time is scaled by 1000 before storing, so a value of 5 is set as 5000.
        splashPolicy.setMaxTimeout(config.getSplash2Time() * 1000);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 请求配置 ---------------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 异步获取配置接口，若无配置对象则会从服务获取，获取成功后回调<br>
     * 直接获取缓存请使用：{@link #getConfig()}获取
     * @param callback 配置接口获得结果回调
     */
    public static void requestConfig(final ConfigCallback callback) {
        // 有配置则直接返回
        final UserConfig config = getConfig();
        // A usable config answers the callback synchronously on the caller's thread and starts no
        // load.
        if (config != null) {
            if (callback != null) callback.onConfigLoaded(config);
            return;
        }
        // 没有配置则支持连续获取，但是要控制~在加载过程中同一Callback不重复加入到监听队列中
        if (callback != null) {
            if (listeners.contains(callback)) return;
            listeners.add(callback);
        }
        // 但只从接口获取一次，不多次重复获取
        if (loading) return;
        // Only the first caller while no load is running starts one; later callers just wait in
        // listeners.
        loading = true;
        UserConfigCache.getInstance().load(data -> {
            // 获取数据失败，返回空对象
            ConfigManager.config = data == null ? null : QfqStringUtil.fromJson(data.toString(), UserConfig.class);
            // A failed or unparsable load falls back to a default UserConfig, so listeners are
            // never passed null.
            if (ConfigManager.config == null) ConfigManager.config = new UserConfig();
            for (ConfigCallback listener : listeners) {
                listener.onConfigLoaded(ConfigManager.config);
            }
            // 设置加载启动页状态
            applySplashTimeout();
            // The queue is emptied and the flag dropped only after every listener has been
            // notified, which lets a later requestConfig start a fresh load.
            listeners.clear();
            loading = false;
        });
    }
    ///////////////////////////////////////////////////////////////////////////
    // 请求配置 End -----------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // 获取配置 ---------------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取配置，缓存可能产生或者为空，是空说明没加载成功，调用{@link #requestConfig(ConfigCallback callback)}直接获取
     *
     * @return 配置
     */
    public synchronized static UserConfig getConfig() {
        // 有未过期的缓存直接使用，否则读取缓存数据，读取失败则返回null
        if (config == null || config.getExpiredAt() <= System.currentTimeMillis()) {
            // Reached when no config is held or its expiry time has passed; for example an
            // expiredAt of 1000 with a current time of 1000 already counts as expired.
            JSONObject fileData = UserConfigCache.getInstance().readCachedData();
            // A missing cache leaves config null, which is what makes requestConfig start a load.
            config = fileData == null ? null : QfqStringUtil.fromJson(fileData.toString(), UserConfig.class);
        }
        if (config != null) {
            // Every non-null result, even one served from memory, re-applies the splash timeout.
            applySplashTimeout();
        }
        return config;
    }
    ///////////////////////////////////////////////////////////////////////////
    // 获取配置 End -----------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // 行为 -------------------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    /** 刷新配置 */
    public static void refreshConfig() {
        // Passing null queues no listener; since requestConfig first calls getConfig, a load
        // starts only when that returns null.
        requestConfig(null);
    }
    ///////////////////////////////////////////////////////////////////////////
    // 行为 End ---------------------------------------------------------------
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取用户标签值
     */
    public static String getUserLabel() {
        // Reads the field directly, so there is no expiry check or cache read; a null config or an
        // empty anchor yields the fromBytes fallback.
        if (config == null || TextUtils.isEmpty(config.getUserLabelAnchor())) {
            return ByteArrayUtil.fromBytes(new byte[]{}, new byte[]{});
        }
        return config.getUserLabelAnchor();
    }
}
