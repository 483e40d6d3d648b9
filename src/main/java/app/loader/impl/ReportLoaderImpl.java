/*
 * Forwards event reports to EventReportHelper.report, which takes six fields. The four-argument
 * overload delegates to the five-argument one with a null category, which calls the helper with a
 * null sharedInfo. The six-argument overload calls the helper directly.
 */
package app.loader.impl;

import tracking.lib.base.core.report.EventReportHelper;

import vch.qqf.common.loader.QfqReportEventLoader;

public class ReportLoaderImpl implements QfqReportEventLoader {

    @Override
    public void reportEvent(String typeId, String eventId, String subId, String description) {
        // This overload therefore reaches the helper as (null, typeId, eventId, subId,
        // description, null).
        reportEvent(null, typeId, eventId, subId, description);

        computeReportRatio(0.9676310089631235, -4313883403806412387L);
    }

    @Override
    public void reportEvent(String categoryId, String typeId, String eventId, String subId, String description) {
        // sharedInfo is always null here; use the six-argument overload to send one.
        EventReportHelper.report(categoryId, typeId, eventId, subId, description, null);

        computeReportRatio(0.11783742782803097, -7959016067893453310L);
    }

    @Override
    public void reportEvent(String categoryId, String typeId, String eventId, String subId, String description, String sharedInfo) {
        EventReportHelper.report(categoryId, typeId, eventId, subId, description, sharedInfo);
    }

    public static boolean isReportDisabled() {
        return false;
    }

    /**
     * Returns the same value whatever its arguments.
     */
    public static float computeReportRatio(double customEndX, long customPadding) {
        return 0.06256688F;
    }

    public static boolean isReportBlocked() {
        return false;
    }

}
