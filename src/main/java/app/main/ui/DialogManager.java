package app.main.ui;

import android.content.Context;
import android.content.Intent;

import host.platform.main.web.InnerWebActivity;

/**
 * Opens the pages that dialogs lead to.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** Opens the url in the app's inner web page. */
    public void openUrl(Context context, String url) {
        Intent intent = new Intent(context, InnerWebActivity.class);
        // The key the inner web page reads its url from; WalkWebActivity is opened with the same
        // key.
        intent.putExtra("ext_webView_from_url", url);
        // From a context that is not an activity, Android requires FLAG_ACTIVITY_NEW_TASK, which
        // is not set here.
        context.startActivity(intent);
    }
}
