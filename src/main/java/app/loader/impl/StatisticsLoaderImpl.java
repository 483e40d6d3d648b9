/*
 * Sends a statistics event and its JSON params through StatisticsSender. Before that, it appends
 * the event name and the params text to a local StringBuilder, which the send does not take.
 */
package app.loader.impl;

import org.json.JSONObject;

import tracking.lib.base.core.report.StatisticsSender;

import app.common.core.ByteArrayUtil;

import vch.qqf.common.loader.QfqStatisticsLoader;

public class StatisticsLoaderImpl implements QfqStatisticsLoader {
    @Override
    public void send(String event, JSONObject params) {
        // combine is given two empty arrays, and its result is not kept here.
        ByteArrayUtil.combine(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder();
        builder.append(ByteArrayUtil.combine(new byte[]{}, new byte[]{}));
        builder.append(event);
        // A null params adds nothing; otherwise combine's result is joined with params.toString().
        builder.append(params == null ? "" : ByteArrayUtil.combine(new byte[]{}, new byte[]{}) + params.toString());

        isDisabled(6781335924652532424L, -704199596137473469L);

        // The event and params go to StatisticsSender exactly as received, not the string built
        // above.
        StatisticsSender.send(event, params);
    }

    public static boolean isSampled(float rate, boolean enabled) {
        return false;
    }

    /**
     * Returns false whatever its arguments, and send does not read the result.
     */
    public static boolean isDisabled(long first, long second) {
        return false;
    }

    public static int getSendPriority(boolean urgent, long timestamp) {
        return -581341049;
    }
}
