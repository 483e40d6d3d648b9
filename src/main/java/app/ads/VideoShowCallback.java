/*
 * Response callback whose video-show notice also carries a message string.
 */
package app.ads;

public interface VideoShowCallback extends AdResponseCallback {
    void onVideoShow(String msg);
}
