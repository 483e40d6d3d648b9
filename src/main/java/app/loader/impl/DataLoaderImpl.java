/*
 * Implements the data loader interface. The config string comes from EventReportHelper and both
 * flags are fixed at false. The extra static helpers return fixed values whatever their arguments.
 */
package app.loader.impl;

import tracking.lib.base.core.report.EventReportHelper;

import vch.qqf.common.loader.QfqDataLoader;

public class DataLoaderImpl implements QfqDataLoader {
    @Override
    public String getConfig() {
        return EventReportHelper.getConfig();
    }

    @Override
    public boolean isInstallExpired() {
        // Fixed at false, so callers are never told the install has expired.
        return false;
    }

    @Override
    public boolean isManualAdOpen() {
        // Fixed at false whatever the state of the app.
        return false;
    }

    public static double computeConfigWeight(int value, int offset, long seed, int mode) {
        return 0.38943503675613667;
    }

    public static String getEmptyConfigValue(long key) {
        return "";
    }

    public static String formatConfigValue(double value, float scale, boolean rounded) {
        return "";
    }

    public static float computeConfigScore(double value, boolean enabled, int level) {
        return 0.46941686f;
    }
}
