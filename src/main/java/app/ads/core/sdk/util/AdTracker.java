package app.ads.core.sdk.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the ads played, by ad type.
 */
public class AdTracker {
    public static final Map<Integer, Integer> counts = new HashMap<>();

    public static void track(int adType) {
        // merge starts a type at 1 and adds 1 after: two plays of type 5 leave {5=2}.
        counts.merge(adType, 1, Integer::sum);
    }
}
