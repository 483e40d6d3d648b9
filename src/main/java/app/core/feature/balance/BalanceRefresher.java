package app.core.feature.balance;

import org.json.JSONObject;

import app.core.ApiConfig;
import app.core.feature.wallet.WithdrawCallbacks;
import sdk.platform.core.http.HttpRequest;

/**
 * Reads the user's balance from the backend.
 */
public class BalanceRefresher {
    public static BalanceRefresher instance = new BalanceRefresher();

    /** The balance in coins as last read; -1 until then. */
    public int balance = -1;

    public static BalanceRefresher getInstance() {
        return instance;
    }

    /** The callback (may be null) gets the balance once it is read. */
    public void refresh(final WithdrawCallbacks.Callback callback) {
        // Only onSuccess is overridden here, so a failed request changes neither the balance nor
        // calls the callback from this code.
        HttpRequest.post(ApiConfig.getBaseUrl(), "Withdraw/GetBalance")
            .execute(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject response) {
                    // optInt gives 0 when "balance" is missing or not a number, so after any reply
                    // balance is no longer -1.
                    balance = response.optInt("balance");
                    if (callback != null) {
                        callback.onResult(balance);
                    }
                }
            });
    }
}
