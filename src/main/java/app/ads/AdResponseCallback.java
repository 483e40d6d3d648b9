/*
 * Reports whether an ad request succeeded, with a message; onVideoSkip is optional and does
 * nothing by default.
 */
package app.ads;

public interface AdResponseCallback {

    void onResponse(boolean success, String msg);

    default void onVideoSkip() {}
}
