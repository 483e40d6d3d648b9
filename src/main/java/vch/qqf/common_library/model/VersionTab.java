/*
 * Pairs a version name with a replacement tab config. isApplyTab holds only for the VERSION apply
 * type with an exact, case-sensitive match against the installed version name from the package
 * manager.
 */
package vch.qqf.common_library.model;

import android.content.Context;
import android.content.pm.PackageManager;

import base.platform.common.TabApplyType;
import host.app.base.AppHolder;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * One version override of a tab: tab applies when version is this app's version name.
 */
public class VersionTab {

    public String version;
    public QfqModuleConfig tab;

    public boolean isApplyTab(TabApplyType type) {
        return type == TabApplyType.VERSION && version != null && version.equals(appVersion());
    }

    public static String appVersion() {
        Context context = AppHolder.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A null here makes isApplyTab false, since version.equals(null) is false.
            return null;
        }
    }
}
