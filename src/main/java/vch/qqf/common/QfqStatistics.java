/*
 * Collects params in a JSONObject owned by each event, then hands the event name and params to the
 * static loader on send; with no loader set, send drops the event silently.
 */
package vch.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * One statistics event: create, params, then send through the loader that the app hands over.
 */
public class QfqStatistics {
    /**
     * All events share this field and read it at send time, so events sent before it is set are
     * lost.
     */
    public static QfqStatisticsLoader statisticsLoader;

    private final String event;
    private final JSONObject params = new JSONObject();

    private QfqStatistics(String event) {
        this.event = event;
    }

    public static QfqStatistics create(String event) {
        return new QfqStatistics(event);
    }

    public QfqStatistics params(String key, Object value) {
        try {
            // A null key or a non-finite number throws JSONException, which is only printed; a
            // null value removes the key.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void send() {
        if (statisticsLoader != null) {
            statisticsLoader.send(event, params);
        }
    }
}
