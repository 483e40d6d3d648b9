/*
 * Response callback with an added notice that the reward video has started showing.
 */
package app.ads;

public interface RewardVideoCallback extends AdResponseCallback {
    void onVideoShow();
}
