/*
 * Tests ConfigManager fetching numbered configs from a local backend. Some ids turn review mode on
 * or off, some change fields of the cached user config, and others hand a plain value to the
 * callback. Each test starts from a fresh manager with the user config cache, the other config
 * holder and the channel code cleared, so earlier fetches cannot leak in.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.request.UserConfigCache;
import base.platform.common.session.AppSession;
import host.platform.main.model.UserConfig;
import platform.core.common.base.report.EventReportHelper;
import server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private BackendServer server;
    private ConfigManager manager;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AppSession.getInstance().getUser().userId = "u1001";
        UserConfigCache.getInstance().cachedData = null;
        u3d38.u348c.u348c.config.ConfigManager.config = null;
        ConfigManager.instance = null;
        manager = ConfigManager.getInstance();
        EventReportHelper.channelCode = "";
    }

    /**
     * Fetches one config id and blocks until the callback has delivered exactly one result, which
     * it returns.
     */
    private <T> T fetch(int id, Class<T> type) {
        List<T> got = new ArrayList<>();
        manager.fetchData2(id, new ResultCallback<T>(type) {
            @Override
            public void onResult(T t) {
                got.add(t);
            }
        });
        Backend.await(() -> got.size() == 1);
        return got.get(0);
    }

    @Test
    public void flagConfigsAndChannelsSetReviewMode() {
        assertEquals("0", manager.getChannelId2());
        assertFalse(manager.isReviewMode());
        // Config 168 turns review mode on and 169 turns it off; a null callback is accepted.
        manager.fetchData2(168, null);
        Backend.await(manager::isReviewMode);
        manager.fetchData2(169, null);
        // Waits for both requests so the off state checked is the final one, not the state before
        // 169 arrived.
        Backend.await(() -> server.received("").size() == 2 && !manager.isReviewMode());
        // Channel code 20004 turns review mode on even though the fetched flag left it off.
        EventReportHelper.channelCode = "20004";
        assertTrue(manager.isReviewMode());
    }

    @Test
    public void configIdsChangeTheUserConfig() {
        UserConfig config = fetch(153, UserConfig.class);
        assertEquals(3, config.splash2Time);
        assertTrue(config.autoShowWithdrawDialog);
        assertTrue(config.hideInteractionAfterSigning);
        assertFalse(config.showInteractionAfterSplash);
        // The hide-after-signing flag alone is not enough; it takes effect only when strategyType
        // is 1, which is reset afterwards so later tests are unaffected.
        assertFalse(manager.shouldHideInteractionAfterSigning(config));
        EventReportHelper.strategyType = 1;
        assertTrue(manager.shouldHideInteractionAfterSigning(config));
        EventReportHelper.strategyType = 0;

        // Later ids update the same UserConfig instance in place instead of returning a new one.
        assertSame(config, fetch(142, UserConfig.class));
        assertTrue(config.autoPlayVideoTheNextDay);
        fetch(143, UserConfig.class);
        assertEquals("fragment_reward", config.fragmentPackAdCode);
        fetch(152, UserConfig.class);
        assertEquals("answeringpackage_reward", config.newcomerAdCode);
        fetch(173, UserConfig.class);
        assertFalse(config.showReceivePacketTips);
        // An unknown id or -1 returns the cached config unchanged, with splash2Time still 3.
        assertSame(config, fetch(999, UserConfig.class));
        assertSame(config, fetch(-1, UserConfig.class));
        assertEquals(3, config.splash2Time);
    }

    @Test
    public void plainCallbacksGetTheParameter() {
        assertEquals("{\"coins\": [10, 20]}", fetch(205, String.class));
        assertEquals("{\"coins\": [10, 20]}", manager.getLastParams());
        assertEquals("walk", fetch(215, String.class));
        assertEquals(2, (int) fetch(223, Integer.class));
        assertEquals(1, (int) fetch(224, Integer.class));
        assertEquals(4, (int) fetch(225, Integer.class));
        // An id with no value of the requested type, such as 142 read as Boolean or the unknown
        // 999, gives null.
        assertNull(fetch(142, Boolean.class));
        assertNull(fetch(999, String.class));
        // Id -1 gives null without sending any request, as the unchanged request count shows.
        int asked = server.received("").size();
        assertNull(fetch(-1, String.class));
        assertEquals(asked, server.received("").size());
    }
}
