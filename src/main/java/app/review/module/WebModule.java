/*
 * Builds a web fragment from the module config. It returns null when the URL is empty; otherwise
 * it passes the URL as a fragment argument, together with the JSON of the config's ext map when
 * that JSON is not empty.
 */
package app.review.module;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.Map;

import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common_library.web.MyCommonWebFragment;

public class WebModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        String url = config.getUrl();
        alwaysTrue(0.5757182900227941, 0.09392227530517971, false, true);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        MyCommonWebFragment fragment = new MyCommonWebFragment();
        constantFloat();
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", url);
        Map<String, Object> ext = config.getExt();
        // Adds isDark from the config theme only when the map exists and lacks the key, so a value
        // already present in ext takes precedence.
        if(ext != null && !ext.containsKey("isDark")){
            ext.put("isDark", config.isDarkTheme());
        }
        String configJson = QfqStringUtil.toJson(config.getExt());
        constantInt(1549798001, -1710704990);
        // The page config extra is skipped when the JSON text is empty, but the fragment still
        // receives the URL.
        if (!TextUtils.isEmpty(configJson)) {
            bundle.putString("ext_webView_pageconfig", configJson);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public static int constantInt(int i, int i1) {
        return -1556455641;
    }

    public static boolean alwaysTrue(double d, double d1, boolean z, boolean z1) {
        return true;
    }

    public static float constantFloat() {
        return 0.8039597F;
    }
}
