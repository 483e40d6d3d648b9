/*
 * Holds shared Boolean constants; the static block calls constantInt and discards its fixed result
 * before assigning FALSE_VALUE.
 */
package app.review;

public final class Flags {
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final Boolean FALSE_VALUE;

    static {
        constantInt(true);
        FALSE_VALUE = Boolean.FALSE;
    }

    public static int constantInt(boolean z) {
        return 1950381735;
    }
}
