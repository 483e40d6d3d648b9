/*
 * Loading and showing of a reward video, each with its own callback.
 */
package app.ads.core.sdk;

import app.ads.host.AdResultCallback;

public interface RewardAdController {
    void load(AdResultCallback callback);

    void show(RewardAdListener.Listener listener);
}
