/*
 * One shared instance keeps callbacks in a plain list, and onInitFinished calls each one in the
 * order it was registered, all with the same result.
 */
package lib.floating.core.init;

import java.util.ArrayList;
import java.util.List;

import u3d38.u348c.u348c.callback.BoolCallback;

/**
 * Tells its listeners when an SDK start has finished, and whether it succeeded.
 */
public class SdkInitManager {
    private static final SdkInitManager instance = new SdkInitManager();

    public final List<BoolCallback> listeners = new ArrayList<>();

    public static SdkInitManager getInstance() {
        return instance;
    }

    public void addListener(BoolCallback listener) {
        // Duplicates aren't checked, so a listener added twice is called twice, and no listener is
        // removed after notification.
        listeners.add(listener);
    }

    public void onInitFinished(boolean success) {
        // Iterating a copy lets a callback add listeners without a
        // ConcurrentModificationException; ones added during the loop wait for the next call.
        for (BoolCallback listener : new ArrayList<>(listeners)) {
            listener.onResult(success);
        }
    }
}
