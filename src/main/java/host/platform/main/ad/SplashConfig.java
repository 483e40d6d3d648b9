package host.platform.main.ad;

/** The splash ad's policy: how long it may take at most. */
public class SplashConfig {
    /**
     * 0 until setMaxTimeout is called.
     */
    public int maxTimeout;

    public void setMaxTimeout(int maxTimeout) {
        this.maxTimeout = maxTimeout;
    }
}
