/*
 * Opens the walk web page. getInstance lazily creates one shared launcher. openWalkWeb builds the
 * page URL from ApiConfig's base URL, hides the title and status bars in a PageConfig, and starts
 * WalkWebActivity with the URL and config as extras. prepare does nothing, and the constant
 * helpers ignore their arguments.
 */
package app.review;

import android.content.Context;
import android.content.Intent;

import web.core.common.page.config.PageConfig;

import app.core.ApiConfig;

import vch.qqf.common_walk.web.WalkWebActivity;

public class WebLauncher {

    public static WebLauncher instance;

    public WebLauncher() {
        constantText(-425169354, 0.3545891503758195, 0.37871313F);
    }

    /**
     * Checks for null outside and again inside the class lock, so concurrent first calls build
     * only one launcher.
     */
    public static WebLauncher getInstance() {
        if (instance == null) {
            constantLong();
            synchronized (WebLauncher.class) {
                if (instance == null) {
                    instance = new WebLauncher();
                }
                constantText(-1794550263, 0.04887604407687929, 0.817914F);
            }
        }
        return instance;
    }

    public void prepare(Context context) {
    }

    public void openWalkWeb(Context context) {
        String url = ApiConfig.getBaseUrl() + "bbyq/7";
        constantLong();
        PageConfig config = new PageConfig();
        config.setTitleBarVisible(false);
        config.setStatusBarVisible(false);
        // The page config is passed as the text from PageConfig.toString, under the same extra
        // keys that WebModule uses in its fragment bundle.
        String configJson = config.toString();
        Intent intent = new Intent(context, WalkWebActivity.class);
        intent.putExtra("ext_webView_from_url", url);
        intent.putExtra("ext_webView_pageconfig", configJson);
        context.startActivity(intent);
        constantLong();
    }

    public static String constantText(int i, double d, float f) {
        return "ugjbng";
    }

    public static long constantLong() {
        return 3020414068639254875L;
    }
}
