package sdk.platform.core.context;

import base.platform.common.session.AppSession;

/** The app's context for its backend requests: the session of the signed-in user. */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * Each call asks AppSession for its instance; nothing is kept here.
     */
    public AppSession getSession() {
        return AppSession.getInstance();
    }
}
