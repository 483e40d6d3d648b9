/*
 * Opens a web page activity by packing a full URL and an optional JSON page config into the launch
 * Intent. openBindPage builds a preset config for one relative page and goes through openWebPage.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import app.common.core.net.UrlHelper;
import lib.core.common.util.PageConfigUtil;

import app.ads.core.sdk.util.ChannelUtil;

import vch.qqf.common.utils.QfqStringUtil;

public class WebViewLauncher {

    public static void openBindPage(Activity activity, Class webViewClass) {
        HashMap<String, Object> pageConfig = new HashMap<>();
        PageConfigUtil.putTitleBar(pageConfig, "#ee4235", "个人资料");
        PageConfigUtil.putFlag(pageConfig, false);
        PageConfigUtil.putFlags(pageConfig, true, true, true, false, false);
        openWebPage(activity, "page/member/bind", QfqStringUtil.toJson(pageConfig), webViewClass);
    }

    public static void openWebPage(Activity activity, String pageUrl, String pageConfig, Class webViewClass) {
        if (activity == null || TextUtils.isEmpty(pageUrl)) {
            return;
        }

        // Any URL not starting with "http" is treated as a path and prefixed with the base URL, so
        // "page/member/bind" becomes the base URL plus that path; https URLs pass unchanged.
        String fullWebUrl = !pageUrl.startsWith("http") ? UrlHelper.getBaseUrl() + pageUrl : pageUrl;
        Intent intent = new Intent();
        intent.putExtra("ext_webView_from_url", fullWebUrl);
        // The config extra is added only when ChannelUtil reports it non-empty.
        if (!ChannelUtil.isEmpty(pageConfig)) {
            intent.putExtra("ext_webView_pageconfig", pageConfig);
        }
        intent.setClass(activity, webViewClass);
        activity.startActivity(intent);
    }

}
