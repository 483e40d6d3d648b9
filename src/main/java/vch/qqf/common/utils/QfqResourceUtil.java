package vch.qqf.common.utils;

import android.content.Context;

public class QfqResourceUtil {

    /** The id resource of that name in the app's package, or 0. */
    public static int getId(Context context, String name) {
        // The lookup by name runs at run time and is slower than an R constant.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
