/*
 * Listener handed to Alipay authorisation by WithdrawManager; it holds only the Activity that
 * started the auth.
 */
package wallet.withdraw;

import android.app.Activity;

import vch.qfq.auth.base.IAuthService;

public final class ActivityAuthListener implements IAuthService.OnAuthListener {

    public final Activity activity;
    public ActivityAuthListener(Activity activity) {
        this.activity = activity;
    }
}
