/*
 * Debug logging that passes tag and message straight to android.util.Log.
 */
package app.ads.core.sdk.util;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
