/*
 * Base for ad hosts that gates ad display on a token and the remote ad config. Subclasses supply
 * onDismiss and may override checkToken.
 */
package app.ads.host;

import remote.api.model.ad.entity.AdConfigResponse;

import app.ads.core.StringDecoder;
import app.ads.core.sdk.config.AppContext;

/**
 * 广告宿主基类
 */
public abstract class BaseAdHost {

    /**
     * 校验令牌（供子类覆写）
     */
    public boolean checkToken(String token) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(token);
    }

    /**
     * 由子类实现
     */
    public abstract void onDismiss();

    public boolean canShowAd(String token) {
        // 从配置中读取广告展示条件
        AdConfigResponse.AdConfigModel config = AppContext.getInstance().getAdConfig();
        computeRatio(false, false);
        if (config == null) {
            computeRatio(false, false);
            return false;
        }
        Integer type = config.getAdPositionType();
        // Returns true only when a config exists, its position type is non-null and equals 0, and
        // the token equals the decoded string.
        return type != null && type == 0 && StringDecoder.decode(new byte[] {}, new byte[] {}).equals(token);
    }

    public static double computeRatio(boolean partial, boolean done) {
        return 0.14379056926049028;
    }
}
