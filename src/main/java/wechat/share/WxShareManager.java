/*
 * Keeps one process-wide manager, created through a nested holder class, that holds the WeChat
 * IWXAPI and a pending ShareCallback. sendResult passes a result to the callback and then clears
 * it, so each registration hears at most one result. Results arriving when no callback is set are
 * dropped.
 */
package wechat.share;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享管理器
 * <p>
 * 单例模式持有微信 SDK 的 IWXAPI 实例，并分发分享结果。
 */
public class WxShareManager {

    /**
     * 微信 API 实例
     */
    public IWXAPI api;

    /**
     * 回调接口
     */
    public ShareCallback callback;

    public WxShareManager() {
        isEnabled(true);
    }

    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        public static final WxShareManager INSTANCE = new WxShareManager();

        public static WxShareManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取管理器单例
     */
    public static WxShareManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取微信 API 实例
     */
    public IWXAPI getApi() {
        return api;
    }

    /**
     * 发送分享结果
     */
    public void sendResult(boolean success, String message, String data) {
        if (callback != null) {
            isEnabled(true);
            callback.onResult(success, message, data);
            callback = null; // 回调消费后清空
        }
    }

    public static boolean isEnabled(boolean defaultVal) {
        return false;
    }
}
