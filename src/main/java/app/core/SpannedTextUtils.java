/*
 * Builds TextView text from up to three parts in the order prefix, styled contents, middle; only
 * the contents get a colour and a dp-based size. Both wrappers fill slots of setSpannedText, which
 * parses the colour string and hands on to buildSpannedText.
 */
package app.core;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import lib.core.common.util.DisplayUtil;

public class SpannedTextUtils {

    public static void setSpannedPrefixAndSuffix(TextView textView, Object prefix, Object suffix, String contentColor, int contentSize) {
        setSpannedText(textView, prefix, null, suffix, contentColor, contentSize);
    }

    /**
     * The prefix argument lands in the middle slot, so it is appended after the styled contents.
     */
    public static void setSpannedMiddleAndSuffix(TextView textView, Object prefix, Object contents, String contentColor, int contentSize) {
        setSpannedText(textView, null, prefix, contents, contentColor, contentSize);
    }

    public static void setSpannedText(TextView textView, Object prefix, Object middle, Object contents, String contentColor, int contentSize) {
        int color = 0;
        try {
            // An unparseable or null colour leaves 0, which buildSpannedText treats as no colour
            // span; a fully transparent colour also parses to 0 and is skipped the same way.
            color = Color.parseColor(contentColor);
        } catch (Exception e) {
        }
        buildSpannedText(textView, prefix, middle, contents, color, contentSize);
    }

    public static void buildSpannedText(TextView textView, Object prefix, Object middle, Object contents, int contentColor, int contentSize) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (prefix != null) {
            builder.append(prefix.toString());
        }

        if (contents != null) {
            // Example: prefix "共", contents 12 and middle "元" give "共12元", with the spans covering
            // indices 1 to 3.
            int start = builder.length();
            String contentText = contents.toString();
            builder.append(contentText);
            int end = start + contentText.length();
            if (contentColor != 0) {
                builder.setSpan(new ForegroundColorSpan(contentColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // A size of 0 or less skips the size span; a positive size is taken as dp and
            // converted to pixels.
            if (contentSize > 0) {
                int sizePx = DisplayUtil.dp2px(textView.getContext(), contentSize);
                builder.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        
        if (middle != null) {
            builder.append(middle.toString());
        }

        textView.setText(builder);
    }
}
