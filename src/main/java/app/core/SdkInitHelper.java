/*
 * Starts the vendor SDK at most once, and only after a remote switch check has reported consent as
 * result 1. requestConsent runs the check and starts the SDK itself; initSdk starts it later only
 * if consent was already recorded.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import vendor.sdk.core.entry.init.SdkLauncher;

import platform.core.common.base.RemoteSwitchManager;

/**
 * SDK初始化
 */
public class SdkInitHelper {

    public static boolean initialized;
    public static boolean agreed;

    /**
     * Returns false until requestConsent has seen result 1.
     */
    public static boolean initSdk(Context context) {
        if (agreed) {
            if (!initialized) {
                initialized = true;
                SdkLauncher.init(context);
            }
            return true;
        }
        return false;
    }

    public static void requestConsent(Activity activity) {
        RemoteSwitchManager.getInstance().checkSwitch(activity, "YOUR_SWITCH_APP_KEY", result -> {
            agreed = result == 1;
            if (agreed && !initialized) {
                initialized = true;
                SdkLauncher.init(activity);
            }
        });
    }
}
