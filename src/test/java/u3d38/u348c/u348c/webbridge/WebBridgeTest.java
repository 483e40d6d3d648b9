/*
 * Checks the JavaScript bridge on the web tab and the web launchers, using the intents they start
 * and the URLs the WebViews load. The bridge is taken from the WebView's registered interfaces. It
 * must open the inner or walk page by type, reload the tab's own page and switch tabs. The
 * launchers must put the expected URL and page config extras on their intents.
 */
package u3d38.u348c.u348c.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.ApiConfig;
import app.core.WebViewLauncher;
import app.review.WebLauncher;
import host.platform.main.TabHostActivity;
import host.platform.main.web.InnerWebActivity;
import vch.qqf.common_library.web.MyCommonWebFragment;
import vch.qqf.common_walk.web.WalkWebActivity;
import webapp.kit.ui.page.fragment.web.WebFragment;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void pageBridgeOpensReloadsAndSwitches() {
        TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        activity.switchTab("web");
        MyCommonWebFragment page = (MyCommonWebFragment) activity.getCurrentModule().getFragment();
        // The web tab loads page/home against the base URL, and the bridge is registered under the
        // name "bridge".
        assertEquals(ApiConfig.getBaseUrl() + "page/home", shadowOf(page.webView).getLastLoadedUrl());
        WebBridge bridge = (WebBridge) shadowOf(page.webView).getJavascriptInterface("bridge");

        bridge.openInnerWeb("page/inner", "{}");
        assertEquals(InnerWebActivity.class.getName(), started(activity).getComponent().getClassName());
        // Type 0 opens InnerWebActivity like openInnerWeb does, while type 2 opens
        // WalkWebActivity. The page config string goes through unchanged and the path is loaded
        // against the base URL.
        bridge.openWebModuleWithType(0, "page/inner", null);
        assertEquals(InnerWebActivity.class.getName(), started(activity).getComponent().getClassName());
        bridge.openWebModuleWithType(2, "page/walk", "{\"isDark\":true}");
        Intent intent = started(activity);
        assertEquals(WalkWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("{\"isDark\":true}", intent.getStringExtra("ext_webView_pageconfig"));
        assertEquals(ApiConfig.getBaseUrl() + "page/walk", loadedIn(Robolectric.buildActivity(WalkWebActivity.class, intent).setup().get()));

        // Loading about:blank first shows that reloadPage goes back to the page's own URL, not the
        // one shown last.
        page.webView.loadUrl("about:blank");
        bridge.reloadPage();
        assertEquals(ApiConfig.getBaseUrl() + "page/home", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("{\"isDark\":false}", page.getArguments().getString("ext_webView_pageconfig"));

        // After switching to the native tab, a reload through the same bridge shows one toast
        // instead.
        bridge.switchTab("native_setting");
        assertEquals("native_setting", activity.getCurrentModule().getConfig().getName());
        bridge.reloadPage();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void launchersStartTheirPagesWithTheExtras() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebLauncher.getInstance().openWalkWeb(activity);
        Intent intent = started(activity);
        assertEquals(WalkWebActivity.class.getName(), intent.getComponent().getClassName());
        // The walk page gets the bbyq/7 URL with the title bar and status bar hidden.
        assertEquals(ApiConfig.getBaseUrl() + "bbyq/7", intent.getStringExtra("ext_webView_from_url"));
        assertEquals("{\"titleBarVisible\":false,\"statusBarVisible\":false}", intent.getStringExtra("ext_webView_pageconfig"));

        // The bind page opens in the given activity class with a visible red title bar, and loads
        // its URL once started.
        WebViewLauncher.openBindPage(activity, InnerWebActivity.class);
        intent = started(activity);
        assertEquals(InnerWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ApiConfig.getBaseUrl() + "page/member/bind", intent.getStringExtra("ext_webView_from_url"));
        JSONObject config = new JSONObject(intent.getStringExtra("ext_webView_pageconfig"));
        assertEquals("#ee4235", config.getString("titleBarColor"));
        assertTrue(config.getBoolean("titleBarVisible"));
        assertEquals(ApiConfig.getBaseUrl() + "page/member/bind", loadedIn(Robolectric.buildActivity(InnerWebActivity.class, intent).setup().get()));
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call returns the
     * next activity started, in order.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String loadedIn(androidx.fragment.app.FragmentActivity activity) {
        // Assumes the activity's first fragment is the WebFragment showing the page.
        WebFragment page = (WebFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return shadowOf(page.webView).getLastLoadedUrl();
    }
}
