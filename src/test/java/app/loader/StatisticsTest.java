/*
 * Sends one statistics event through QfqStatistics' chained builder and checks that the backend
 * recorded it under Statistics/Send, with the name as event and the numeric parameter nested under
 * params.
 */
package app.loader;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import testing.Backend;
import vch.qqf.common.QfqStatistics;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void statisticsReachTheBackend() throws Exception {
        BackendServer server = Backend.start();
        QfqStatistics.create("withdrawDlg").params("withdraw_count", 3).params("withdraw_event", "ok").send();
        // send() does not finish the delivery itself, so the test polls the server's record until
        // exactly one entry is there.
        Backend.await(() -> server.received("Statistics/Send").size() == 1);
        JsonObject got = server.received("Statistics/Send").get(0);
        assertEquals("withdrawDlg", got.get("event").getAsString());
        assertEquals(3, got.getAsJsonObject("params").get("withdraw_count").getAsInt());
    }
}
