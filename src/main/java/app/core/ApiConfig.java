package app.core;

import host.app.base.AppHolder;
import vch.qqf.common_library.R;

/**
 * The backend's addresses, from the one setting R.string.api_base_url (ends in "/").
 */
public class ApiConfig {

    public static String getBaseUrl() {
        return AppHolder.context.getString(R.string.api_base_url);
    }
}
