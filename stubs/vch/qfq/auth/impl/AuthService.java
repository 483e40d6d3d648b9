package vch.qfq.auth.impl;

import android.app.Activity;

import vch.qfq.auth.base.IAuthService;

/**
 * Stand-in for the Alipay sign-in SDK, which can't be had: it starts no sign-in and keeps the
 * listener that the SDK would answer.
 */
public class AuthService {
    public static AuthService instance = new AuthService();
    public IAuthService.OnAuthListener listener;

    public static AuthService getInstance() {
        return instance;
    }

    public void startZfbAuth(Activity activity, String alipayAppId, int type, IAuthService.OnAuthListener listener) {
        this.listener = listener;
    }
}
