/*
 * Tests the reward-video ad path under Robolectric against a local backend. An adapter loads and
 * shows a placement while a recorder captures the callbacks in order, and the test then checks the
 * show report and statistics records the backend received. Other tests cover failure with an empty
 * placement, a forwarding listener with and without a delegate, the defaults of an ad config
 * builder, and whether an ad host allows ads for a given position type. The shared adConfig that
 * some tests set is cleared after each test so it cannot leak into the next.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.rewardvideo.RewardVideoAdapter;
import app.ads.core.sdk.RewardAdListener;
import app.ads.core.sdk.config.AppContext;
import app.ads.host.AdResultCallback;
import app.ads.host.BaseAdHost;
import app.overlay.PlainVideoListener;
import remote.api.model.ad.entity.AdConfig;
import remote.api.model.ad.entity.AdConfigResponse;
import remote.api.model.ad.entity.AdSlot;
import remote.api.model.ad.entity.AdTemplate;
import server.BackendServer;
import testing.Backend;
import vendor.ads.sdk.open.constants.AdConstants;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** What the ad framework hears from an adapter, in order. */
    static class Events implements AdResultCallback, RewardAdListener.Listener {
        /**
         * Each callback appends one string, so asserting on the list checks both which events
         * arrived and their order.
         */
        final List<String> got = new ArrayList<>();

        public void onSuccess() { got.add("loaded"); }
        public void onError(int code, String msg) { got.add("error " + code); }
        public void onAdShow(String ecpmTimes100) { got.add("show " + ecpmTimes100); }
        public void onClose(String placementId) { got.add("close " + placementId); }
        public void onAdVideoBarClick() { got.add("click"); }
    }

    /**
     * Builds an adapter for the given placement on the topon channel with an empty AdConfig and a
     * freshly set-up activity; the placement id comes back in close events and statistics records.
     */
    private RewardVideoAdapter adapter(String placementId) {
        AdSlot slot = new AdSlot();
        slot.channel = "topon";
        slot.adId = placementId;
        return new RewardVideoAdapter(new AdConfig(), slot, Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() {
        // AppContext is a shared singleton; a config left set here would change how canShowAd and
        // show behave in later tests.
        AppContext.getInstance().adConfig = null;
    }

    @Test
    public void rewardVideoLoadsAndPlaysWithStats() throws Exception {
        BackendServer server = Backend.start();
        RewardVideoAdapter adapter = adapter("b5f1");
        Events events = new Events();
        adapter.load(events);
        // Loading is asynchronous, so show is called only after the loaded event has been
        // recorded.
        Backend.await(() -> events.got.contains("loaded"));
        adapter.show(events);
        Backend.await(() -> events.got.contains("close b5f1"));
        // The show callback carries 850.0 while the report below carries ecpm 8.5, which is the
        // same value times 100.
        assertEquals(Arrays.asList("loaded", "show 850.0", "close b5f1"), events.got);

        // Reports are sent asynchronously, so the test waits for exactly one ad report and two
        // statistics records before reading them.
        Backend.await(() -> server.received("Ad/Report").size() == 1
                && server.received("Statistics/Send").size() == 2);
        JsonObject shown = server.received("Ad/Report").get(0);
        assertEquals("show", shown.get("event").getAsString());
        assertEquals("8.5", shown.get("ecpm").getAsString());
        assertEquals("csj", shown.get("platform").getAsString());
        String trackId = shown.get("trackId").getAsString();
        assertTrue(trackId.startsWith("csj_"));
        // Both statistics records must carry the platform, code id and ecpm, but only one of them
        // may carry the same track id as the show report.
        int withTrackId = 0;
        for (JsonObject sent : server.received("Statistics/Send")) {
            JsonObject record = sent.getAsJsonObject("params");
            assertEquals("csj", record.get("platform").getAsString());
            assertEquals("b5f1", record.get("codeId").getAsString());
            assertEquals("8.5", record.get("ecpm").getAsString());
            withTrackId += record.has("trackId") && trackId.equals(record.get("trackId").getAsString()) ? 1 : 0;
        }
        assertEquals(1, withTrackId);
    }

    @Test
    public void emptyPlacementAndShowWithoutAdFailWith12400() {
        // With an empty placement id, load fails; the wait ends on the first event, which must be
        // error 12400.
        RewardVideoAdapter adapter = adapter("");
        Events events = new Events();
        adapter.load(events);
        Backend.await(() -> !events.got.isEmpty());
        // The config has an empty reward-video tips text; show with no loaded ad reports the same
        // 12400 error and the tip dialog is not left showing.
        AdConfigResponse.AdConfigModel config = new AdConfigResponse.AdConfigModel();
        config.template = new AdTemplate();
        config.template.showRewardVideoTips = "";
        AppContext.getInstance().adConfig = config;
        adapter.show(events);
        assertEquals(Arrays.asList("error 12400", "error 12400"), events.got);
        assertFalse(adapter.tipDialog.isShowing());
    }

    @Test
    public void forwardingListenerPassesItsEventsAndToleratesNone() {
        List<String> got = new ArrayList<>();
        // Each override calls super first, so the base listener's handling runs before the event
        // is recorded.
        ForwardingAdListener forwarding = new ForwardingAdListener(new AbstractAdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                got.add("show");
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                got.add("error " + code + " " + msg);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                got.add("click");
            }
        });
        forwarding.onAdShow();
        forwarding.onError(3, "gone");
        forwarding.onAdClicked();
        assertEquals(Arrays.asList("show", "error 3 gone", "click"), got);

        // A forwarder with no delegate must accept every call without throwing; the test passes if
        // these three calls return.
        ForwardingAdListener none = new ForwardingAdListener(null);
        none.onAdShow();
        none.onError(1, "");
        none.onAdClicked();
    }

    @Test
    public void adConfigBuilderDefaultsFullScreenAndOrientation() {
        AdConfigBuilder builder = new AdConfigBuilder();
        assertTrue(builder.isShowClose() && builder.isAutoPlay() && builder.isSkippable());
        assertFalse(builder.isFullScreen() || builder.isShowProgress());
        // applyDefaults turns on full screen and turns off skipping, leaving the other flags as
        // checked above.
        builder.applyDefaults();
        assertTrue(builder.isFullScreen());
        assertFalse(builder.isSkippable());
        // setOrientation returns the builder; true gives orientation 5 with horizontal video,
        // false gives 4 with vertical video.
        assertEquals(5, builder.setOrientation(true).getOrientation());
        assertEquals(4, builder.setOrientation(false).getOrientation());
        assertEquals(AdConstants.VIDEO_ORIENTATION_VERTICAL, builder.getVideoOrientation());
        assertEquals(AdConstants.VIDEO_ORIENTATION_HORIZONTAL, builder.setOrientation(true).getVideoOrientation());
    }

    @Test
    public void adHostShowsAdsOnlyForPositionTypeZero() {
        // With no adConfig set, canShowAd returns false; once a config is set, adPositionType 0
        // allows ads and 2 does not.
        BaseAdHost host = new PlainVideoListener();
        assertFalse(host.canShowAd(""));
        AdConfigResponse.AdConfigModel config = new AdConfigResponse.AdConfigModel();
        AppContext.getInstance().adConfig = config;
        config.adPositionType = 0;
        assertTrue(host.canShowAd(""));
        config.adPositionType = 2;
        assertFalse(host.canShowAd(""));
    }
}
