/*
 * Starts an intent from the given activity, which must not be null.
 */
package app.sdk.core.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
