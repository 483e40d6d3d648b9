package base.platform.common.session;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The current session: the app's WeChat app id and the signed-in user.
 */
public class AppSession {
    public static AppSession instance = new AppSession();
    public final User user = new User();

    public static AppSession getInstance() {
        return instance;
    }

    /** The manifest's meta-data WX_APP_ID, or null. */
    public String getWxAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("WX_APP_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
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
