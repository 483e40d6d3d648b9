package app.core.feature.wallet;

import wallet.withdraw.WithdrawManager;

/**
 * The result callback of the withdrawal steps, and the end of a withdrawal.
 */
public class WithdrawCallbacks {

    /**
     * The result's type depends on the step, so check it before casting.
     */
    public interface Callback {
        /** Boolean.TRUE or FALSE (authorised or not), the request (submitted) or null (failed). */
        void onResult(Object result);
    }

    /** A withdrawal went through: the flow has no step again. */
    public static void reset() {
        WithdrawManager.getInstance().step = 0;
    }
}
