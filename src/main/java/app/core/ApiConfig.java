package app.core;

import host.app.base.AppHolder;
import vch.qqf.common_library.R;

/**
 * The backend's addresses and pages, from the one setting R.string.api_base_url (ends in "/").
 */
public class ApiConfig {

    public static String getBaseUrl() {
        // Needs AppHolder.context, which MainApplication.onCreate sets; called before that, this
        // throws NullPointerException.
        return AppHolder.context.getString(R.string.api_base_url);
    }

    /** The check-in game's HTTP base, on the same backend. */
    public static String getGameBaseUrl() {
        return getBaseUrl();
    }

    /** The page that the answer result leads to. */
    public static String getAnswerSteerUrl() {
        // The base ends in "/", so no slash is added.
        return getBaseUrl() + "answersteer";
    }
}
