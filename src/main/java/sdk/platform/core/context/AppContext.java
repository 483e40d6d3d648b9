package sdk.platform.core.context;

/** The app's context for its backend requests: the signed-in user's session. */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private final Session session = new Session();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    /** The user id is set when the user signs in (by the maker's SDK, which signs the user in). */
    public static class Session {
        public String userId;

        public String getUserId() {
            return userId;
        }
    }
}
