/*
 * Static helpers that write fixed keys into a map the caller owns. Each call overwrites any
 * earlier value under the same keys, so the last call wins.
 */
package lib.core.common.util;

import java.util.HashMap;

/**
 * Fills a web page-config map (sent as JSON in the page-config extra).
 */
public class PageConfigUtil {

    public static void putTitleBar(HashMap<String, Object> pageConfig, String color, String title) {
        pageConfig.put("titleBarColor", color);
        pageConfig.put("title", title);
    }

    public static void putFlag(HashMap<String, Object> pageConfig, boolean isDark) {
        pageConfig.put("isDark", isDark);
    }

    /**
     * The five flags go in under separate keys in argument order, so swapping two booleans at a
     * call site still compiles but sets the wrong flags.
     */
    public static void putFlags(HashMap<String, Object> pageConfig, boolean titleBarVisible,
                                boolean statusBarVisible, boolean backVisible, boolean fullScreen,
                                boolean refreshEnabled) {
        pageConfig.put("titleBarVisible", titleBarVisible);
        pageConfig.put("statusBarVisible", statusBarVisible);
        pageConfig.put("backVisible", backVisible);
        pageConfig.put("fullScreen", fullScreen);
        pageConfig.put("refreshEnabled", refreshEnabled);
    }
}
