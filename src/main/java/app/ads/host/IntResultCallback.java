/*
 * Callback that receives a single integer result code.
 */
package app.ads.host;

/**
 * 带整型结果的回调接口
 *
 */
public interface IntResultCallback {
    void onResult(int code);
}
