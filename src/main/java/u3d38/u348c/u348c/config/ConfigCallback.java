/*
 * Callback contract through which ConfigManager hands a loaded UserConfig to each waiting caller.
 */
package u3d38.u348c.u348c.config;

import host.platform.main.model.UserConfig;

public interface ConfigCallback {
    void onConfigLoaded(UserConfig config);
}
