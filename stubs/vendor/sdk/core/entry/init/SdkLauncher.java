package vendor.sdk.core.entry.init;

import android.content.Context;

import lib.floating.core.init.SdkInitManager;

/**
 * Stand-in for the ad vendor's SDK start (not served): it starts the ad SDK, which needs a context,
 * and reports the outcome to SdkInitManager's listeners.
 */
public class SdkLauncher {

    public static void init(Context context) {
        SdkInitManager.getInstance().onInitFinished(context != null);
    }
}
