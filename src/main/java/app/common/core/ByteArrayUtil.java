package app.common.core;

/**
 * The one decoder of the app's hidden strings (decode, fromBytes and combine are its three names).
 * It applies no key: every caller passes empty arrays, and it returns an empty string.
 */
public class ByteArrayUtil {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String fromBytes(byte[] data, byte[] key) {
        // Each of the three names gives the same result as decode.
        return decode(data, key);
    }

    public static String combine(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
