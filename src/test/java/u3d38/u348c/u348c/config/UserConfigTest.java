/*
 * Tests ConfigManager's user config fetch against the backend for three users. setUp clears
 * UserConfigCache and ConfigManager.config so each test starts unfetched. request() fires two
 * requests back to back and waits for both callbacks. The checks then show one server hit and one
 * shared object, the values copied into AdConfigManager and the user label, and what reset, an
 * expired config or an unknown user leave behind.
 */
package u3d38.u348c.u348c.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.request.UserConfigCache;
import base.platform.common.session.AppSession;
import host.platform.main.ad.AdConfigManager;
import host.platform.main.model.UserConfig;
import server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserConfigTest {
    private BackendServer server;
    private final List<UserConfig> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        UserConfigCache.getInstance().cachedData = null;
        ConfigManager.config = null;
    }

    /**
     * Both calls start before either answer arrives, which tests that concurrent requests share
     * one fetch.
     */
    private void request(String userId) {
        AppSession.getInstance().getUser().userId = userId;
        ConfigManager.requestConfig(got::add);
        ConfigManager.requestConfig(got::add);
        Backend.await(() -> got.size() == 2);
    }

    @Test
    public void userConfigIsFetchedOnceAndKeptUntilReset() {
        request("u1001");
        // One request only reached the server, and both callbacks got the very same object.
        assertEquals(1, server.received("").size());
        assertEquals("u1001", server.received("").get(0).get("").getAsString());
        assertSame(got.get(0), got.get(1));
        assertEquals(4, got.get(0).getSplash2Time());
        // Fetching the config also updates AdConfigManager's splash config.
        assertEquals(4000, AdConfigManager.getInstance().getSplashConfig().maxTimeout);
        assertEquals("walker", ConfigManager.getUserLabel());

        assertSame(got.get(0), ConfigManager.getConfig());
        assertEquals(4102444800000L, ConfigManager.getConfig().getExpiredAt());
        // reset drops the kept config and empties the user label.
        ConfigManager.reset();
        assertNull(ConfigManager.getConfig());
        assertEquals("", ConfigManager.getUserLabel());
    }

    @Test
    public void expiredConfigIsDroppedAndUnknownUserGetsAnEmptyOne() {
        // u1002's config is still handed to the callbacks, but because it has expired
        // ConfigManager does not keep it.
        request("u1002");
        assertEquals(6, got.get(0).getSplash2Time());
        assertNull(ConfigManager.getConfig());

        got.clear();
        // Clearing the cache keeps the next user from being served u1002's cached data.
        UserConfigCache.getInstance().cachedData = null;
        request("nobody");
        // An unknown user gets an empty config: splash2Time is 0 and the splash maxTimeout is 0.
        assertEquals(0, got.get(0).getSplash2Time());
        assertEquals(0, AdConfigManager.getInstance().getSplashConfig().maxTimeout);
    }
}
