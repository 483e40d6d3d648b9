/*
 * One shared instance owns a single mutable AuthState; callers read and set its two public flags
 * directly, and both are false until something sets them.
 */
package shared.lib.util.account;

/**
 * The account's authorisation state: whether WeChat and Alipay are bound for withdrawals.
 */
public class AccountManager {
    /**
     * The field is public and non-final, so getInstance returns whatever instance is stored at
     * call time.
     */
    public static AccountManager instance = new AccountManager();
    public final AuthState authState = new AuthState();

    public static AccountManager getInstance() {
        return instance;
    }

    public AuthState getAuthState() {
        return authState;
    }

    public static class AuthState {
        public boolean wechatAuthed;
        public boolean alipayAuthed;

        public boolean isWechatAuthed() {
            return wechatAuthed;
        }

        public boolean isAlipayAuthed() {
            return alipayAuthed;
        }
    }
}
