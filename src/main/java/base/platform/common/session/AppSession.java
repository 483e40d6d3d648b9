package base.platform.common.session;

import android.content.Context;

import vch.qqf.common.utils.QfqSystemUtil;

/**
 * The current session: the app's WeChat app id and the signed-in user.
 */
public class AppSession {
    public static AppSession instance = new AppSession();
    /**
     * A single User for the session; getUser hands out this same instance, so changes made through
     * it are seen by every reader.
     */
    public final User user = new User();

    public static AppSession getInstance() {
        return instance;
    }

    /** The manifest's meta-data WX_APP_ID ("" when there is none). */
    public String getWxAppId(Context context) {
        return QfqSystemUtil.getMetaData(context, "WX_APP_ID");
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return user.userId;
    }

    public static class User {
        /** Set when the user signs in (by the maker's SDK, which signs the user in). */
        public String userId;
        /**
         * token starts as "" but userId as null, so test each accordingly.
         */
        public String token = "";
        public boolean bindTips;
        public String alipayAppId;

        public boolean shouldShowBindTips() {
            return bindTips;
        }

        public String getAlipayAppId() {
            return alipayAppId;
        }
    }
}
