package shared.lib.util.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one toast (show and showToast are its two names).
 */
public class ToastHelper {

    public static void show(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, such as the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
