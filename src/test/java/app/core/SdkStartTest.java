/*
 * Tests SDK start-up after consent, with a listener that records each start. Starting the host
 * page leads to one start and an ad host whose dismissal shows a floating overlay, which then
 * moves to whichever activity is resumed. A second test checks that consent starts the SDK only
 * once and that a backend switch of 0 withholds consent. Static flags and the overlay are reset
 * before each test and the listener is removed afterwards, since these singletons outlive a single
 * test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.overlay.FloatingViewManager;
import app.sdk.event.EventReportHelper;
import host.platform.main.TabHostActivity;
import lib.floating.core.init.SdkInitManager;
import lib.floating.core.ui.widget.FloatingView;
import server.BackendServer;
import testing.Backend;
import u3d38.u348c.u348c.callback.BoolCallback;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private final List<Boolean> starts = new ArrayList<>();
    /**
     * The method reference is kept in a field so the same object can be removed from the listeners
     * in tearDown.
     */
    private final BoolCallback onStart = starts::add;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        SdkInitHelper.agreed = false;
        SdkInitHelper.initialized = false;
        SdkInitManager.getInstance().addListener(onStart);
        EventReportHelper.adHost = null;
        FloatingViewManager.getInstance().overlayView = null;
    }

    @After
    public void tearDown() {
        SdkInitManager.getInstance().listeners.remove(onStart);
    }

    @Test
    public void afterConsentTheDismissedAdHostShowsTheOverlayOnTheResumedPage() {
        ActivityController<TabHostActivity> main = Robolectric.buildActivity(TabHostActivity.class).setup();
        Backend.await(() -> starts.size() == 1 && EventReportHelper.adHost != null);
        // Dismissing the ad host places the overlay on the current page's content view.
        EventReportHelper.adHost.onDismiss();
        FloatingView overlay = FloatingViewManager.getInstance().overlayView;
        assertSame(main.get().findViewById(android.R.id.content), overlay.getParent());

        // After the main page stops and another activity resumes, the same overlay is moved to
        // that activity's content view.
        main.pause().stop();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(other.findViewById(android.R.id.content), overlay.getParent());
        // Tapping the overlay starts the host activity again from the other page, without a second
        // SDK start.
        overlay.performClick();
        assertEquals(TabHostActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, starts.size());
    }

    @Test
    public void consentOneStartsTheSdkOnceAndZeroDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInitHelper.requestConsent(activity);
        Backend.await(() -> starts.size() == 1);
        // With agreed reset, consent is granted again, and initSdk returns true without a second
        // start because initialized is still set.
        SdkInitHelper.agreed = false;
        SdkInitHelper.requestConsent(activity);
        Backend.await(() -> SdkInitHelper.agreed);
        assertTrue(SdkInitHelper.initSdk(RuntimeEnvironment.getApplication()));
        assertEquals(1, starts.size());

        // A switch of 0 withdraws consent; with initialized cleared, initSdk returns false and no
        // new start happens.
        server.data("ad").getAsJsonObject("switches").addProperty("YOUR_SWITCH_APP_KEY", 0);
        SdkInitHelper.initialized = false;
        SdkInitHelper.requestConsent(activity);
        Backend.await(() -> !SdkInitHelper.agreed);
        assertFalse(SdkInitHelper.initSdk(RuntimeEnvironment.getApplication()));
        assertEquals(1, starts.size());
    }
}
