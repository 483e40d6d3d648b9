/*
 * Holds one process-wide Application reference in a mutable static field, which is null until
 * assigned.
 */
package lib.floating.core;

import android.app.Application;

public class AppHolder {
    public static Application application;
}
