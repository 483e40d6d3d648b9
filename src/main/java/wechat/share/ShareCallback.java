/*
 * Callback receiving a share outcome: a success flag, a message and a data string.
 */
package wechat.share;

/**
 * 微信分享结果回调接口
 */
public interface ShareCallback {
    void onResult(boolean success, String message, String data);
}
