package base.platform.common.withdraw;

/**
 * Which withdrawal platforms are enabled.
 */
public class WithdrawPlatform {
    /**
     * Both start false, so a new instance enables no platform.
     */
    public boolean wechat;
    public boolean alipay;
}
