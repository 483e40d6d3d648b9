package app.util;

import android.app.Activity;
import android.content.Intent;

import host.platform.main.TabHostActivity;

public class ActivityLauncher {

    /** Opens the main page from the given activity; without one, nothing. */
    public static void launch(Activity activity) {
        if (activity != null) {
            // No intent flags are set: whether the main page stacks rests on its launch mode.
            activity.startActivity(new Intent(activity, TabHostActivity.class));
        }
    }
}
