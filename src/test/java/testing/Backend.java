package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.core.ApiConfig;
import server.BackendServer;

/** The backend stand-in for tests, and waiting for the app's answers on the main thread. */
public final class Backend {
    private Backend() {
    }

    /** The stand-in running at the app's setting, with its data as in its files. */
    public static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start(Uri.parse(ApiConfig.getBaseUrl()).getPort());
        // Reset so that received() lists only this test's requests, which the size checks count
        // on.
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // The app's callbacks run on the main looper, so it is idled each pass. The short
            // sleep gives background threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps going until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One more idle runs tasks posted just before the condition held or the deadline passed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
