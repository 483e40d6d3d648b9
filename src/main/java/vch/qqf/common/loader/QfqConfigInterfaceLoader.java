/*
 * Three fetch methods, one of them taking a category, all answer through the same one-method
 * listener interface, so one listener class can serve every fetch.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

public interface QfqConfigInterfaceLoader {
    void fetchAbTestData(int category, IConfigResponseListener listener);

    void fetchFunctionConfigData(IConfigResponseListener listener);

    void fetchWithdrawConfigData(IConfigResponseListener listener);

    interface IConfigResponseListener {
        /** response is null when there is none. */
        void onResponse(JSONObject response);
    }
}
