/*
 * Wraps service start and running-service lookup so callers need no null or error handling of
 * their own.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * 服务相关工具类
 */
public class ServiceUtils {

    /**
     * 启动服务
     */
    public static void startService(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            // Any exception from the start is swallowed, so a failed start is silent and the
            // caller gets no signal.
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 判断服务是否运行
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        if (context == null) {
            return false;
        }

        // 获取是否在运行
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the exact class name reported for each running service; serviceClassName must
        // be non-null because equals is called on it.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        boolean hasServiceRunning = false;
        if (serviceList != null) {
            for (ActivityManager.RunningServiceInfo info : serviceList) {
                if (serviceClassName.equals(info.service.getClassName())) {
                    hasServiceRunning = true;
                }
            }
        }
        return hasServiceRunning;
    }
}
