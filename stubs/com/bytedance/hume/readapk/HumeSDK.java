package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for ByteDance's HumeSDK (not served), which reads the channel written into the APK by
 * its packer. This APK is not packed with a channel, so there is none: "".
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
