package vch.qqf.common_library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for the app's hidden strings. No decoding is done here: a string resource is given
 * as it is stored.
 */
public class DecodeTextView extends TextView {

    public DecodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the resource text as stored; an id that is not a string resource makes getString
     * throw.
     */
    public static String getDecodedString(Context context, int stringResId) {
        return context.getString(stringResId);
    }

    /**
     * Gives the same result as getDecodedString.
     */
    public static String decode(Context context, int stringResId) {
        return getDecodedString(context, stringResId);
    }
}
