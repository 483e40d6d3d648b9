package vch.qfq.auth.base;

/**
 * Stand-in for the Alipay sign-in SDK's service type (see vch.qfq.auth.impl.AuthService).
 */
public interface IAuthService {

    /** The listener of a sign-in; the app's listener overrides nothing. */
    interface OnAuthListener {
    }
}
