package vch.qqf.common.utils;

import android.view.View;

public class QfqFunctionUtil {

    /** Runs the action on each click of the view; a null view is left alone. */
    public static void setClickEvent(View view, Runnable action) {
        if (view != null) {
            // This replaces any earlier click listener. A null action fails on click, not here.
            view.setOnClickListener(v -> action.run());
        }
    }
}
