package lib.core.common.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on one background thread, in the order it was handed in. */
public class ThreadExecutor {
    /**
     * There is only one thread, so tasks never overlap, and a slow task holds up the ones behind
     * it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
