/*
 * Reports the outcome of an ad operation: either success, or an error code with a message.
 */
package app.ads.host;

/**
 * 广告操作结果回调接口
 *
 */
public interface AdResultCallback {
    void onSuccess();
    void onError(int code, String message);
}
