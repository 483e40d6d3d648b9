package app.walk.core.util;

import java.util.Calendar;

/** Calendar-day comparisons of millisecond timestamps, in the device's time zone. */
public class TimeUtil {

    public static boolean isSameDay(long t1, long t2) {
        Calendar c1 = calendar(t1);
        Calendar c2 = calendar(t2);
        // The year must match too: day 1 of two different years is not the same day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether last falls on the calendar day before now's. */
    public static boolean isPreviousDay(long last, long now) {
        Calendar day = calendar(now);
        // Calendar rolls over months and years: a now on day 1 of a year gives the last day of the
        // year before.
        day.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(last, day.getTimeInMillis());
    }

    private static Calendar calendar(long time) {
        // Uses the default time zone at each call, so a zone change between calls shifts the days
        // compared.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
