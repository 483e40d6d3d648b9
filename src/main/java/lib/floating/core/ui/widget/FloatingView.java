/*
 * A FrameLayout with a fixed background drawable. setClickListener only forwards to the standard
 * click listener, so a later setOnClickListener call replaces it.
 */
package lib.floating.core.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import vch.qqf.common_library.R;

/**
 * The floating button laid over the current page.
 */
public class FloatingView extends FrameLayout {

    public FloatingView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.floating_view);
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
