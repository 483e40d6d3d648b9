/*
 * Converts dp to pixels; the int cast drops the fraction, so 2.7 dp converts as 2 dp.
 */
package app.util;

import android.content.Context;

import lib.core.common.util.DisplayUtil;

public class SizeUtil {

    public static float dpToPx(Context context, float dp) {
        return DisplayUtil.dp2px(context, (int) dp);
    }
}
