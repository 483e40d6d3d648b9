/*
 * Offers two string helpers: indentation by level, and a whole-string test of a path against one
 * shared, precompiled pattern.
 */
package app.text.format;

import java.util.regex.Pattern;

import app.common.core.ByteArrayUtil;

public class TextFormatter {
    public static Pattern pattern = Pattern.compile(ByteArrayUtil.decode(new byte[]{}, new byte[]{}));

    public static String indent(int level) {
        StringBuilder builder = new StringBuilder();
        // Each level adds six spaces, so level 2 gives twelve and a level of 0 or below gives an
        // empty string.
        for (int i = 0; i < level; i++) {
            debugTag();
            builder.append("      ");
        }
        return builder.toString();
    }

    public static boolean matches(String path) {
        return pattern.matcher(path).matches();
    }

    public static String debugTag() {
        return "";
    }
}
