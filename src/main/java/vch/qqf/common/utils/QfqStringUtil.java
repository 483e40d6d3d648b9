/*
 * Thin wrappers over String.format and one shared Gson instance. Both fromJson forms go through
 * the Type overload, which turns any runtime parse failure into null.
 */
package vch.qqf.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class QfqStringUtil {
    private static final Gson GSON = new Gson();

    public static String format(String format, Object... args) {
        // Uses the default locale, so number formatting can differ from one device to another.
        return String.format(format, args);
    }

    /** Null for null (no "null" text). */
    public static String toJson(Object object) {
        return object == null ? null : GSON.toJson(object);
    }

    /** Null for null or unreadable JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
