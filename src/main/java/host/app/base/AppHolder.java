/*
 * Application context, set first in MainApplication.onCreate; null before then.
 */
package host.app.base;

import android.content.Context;

public class AppHolder {
    public static Context context;
}
