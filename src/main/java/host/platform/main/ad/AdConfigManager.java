/*
 * One shared holder whose SplashConfig is handed out as the same mutable object, so its changes
 * reach every caller.
 */
package host.platform.main.ad;

/** Holds the app's ad policies. */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public SplashConfig splashConfig = new SplashConfig();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public SplashConfig getSplashConfig() {
        return splashConfig;
    }
}
