package ads.rewardvideo;

import app.ads.host.AdResultCallback;

/**
 * Loads and shows the ads of one slot through an AdProvider: a loaded ad is kept until it is shown;
 * cancel() drops the answer of a load still on its way.
 */
public class AdLoader<T, L> {
    public final String channel;
    public final int adType;
    public final String adId;
    public T ad;
    /** Counts the loads; a load's answer counts only while it is the last one and not cancelled. */
    public int loads;

    public AdLoader(String channel, int adType, String adId) {
        this.channel = channel;
        this.adType = adType;
        this.adId = adId;
    }

    /**
     * Each call supersedes any earlier load still pending, so only the newest answer can set the
     * ad or reach its callback.
     */
    public void load(AdProvider<T, L> provider, AdResultCallback callback) {
        // This load's number; a later load() or cancel() raises loads. Example: this load gets 3,
        // cancel() makes loads 4, so its onSuccess sees 3 != 4 and drops the ad.
        int load = ++loads;
        provider.requestAd(new LoadCallback<T>() {
            @Override
            public void onSuccess(String adId, T loaded) {
                if (load == loads) {
                    ad = loaded;
                    callback.onSuccess();
                }
            }

            @Override
            public void error(int code, String msg) {
                if (load == loads) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    /** Shows the loaded ad (null when there is none: the provider tells the listener). */
    public void show(AdProvider<T, L> provider, L listener) {
        T loaded = ad;
        // The ad is cleared before showing, so each loaded ad is shown at most once.
        ad = null;
        provider.showAd(loaded, listener);
    }

    public void cancel() {
        loads++;
    }

    public interface AdProvider<T, L> {
        void requestAd(LoadCallback<T> callback);

        void showAd(T ad, L listener);
    }

    public interface LoadCallback<T> {
        void onSuccess(String adId, T ad);

        void error(int code, String msg);
    }
}
