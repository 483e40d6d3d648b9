package ext.sdk.core.common.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import vch.qqf.common_walk.web.WalkWebActivity;

public class EventReportHelper {

    /**
     * Opens the url in a WalkWebActivity, with args as its page config when given.
     */
    public static void openWebModule(int type, String url, String args, Activity activity) {
        Intent intent = new Intent(activity, WalkWebActivity.class);
        // The same key DialogManager uses for the inner web page.
        intent.putExtra("ext_webView_from_url", url);
        // A null or empty args leaves the extra out, so the page gets no config rather than an
        // empty one.
        if (!TextUtils.isEmpty(args)) {
            intent.putExtra("ext_webView_pageconfig", args);
        }
        activity.startActivity(intent);
    }
}
