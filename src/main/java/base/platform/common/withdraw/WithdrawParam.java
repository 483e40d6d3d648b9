package base.platform.common.withdraw;

/**
 * Parameters of one withdrawal request.
 */
public class WithdrawParam {
    /**
     * Starts non-null, with every platform off.
     */
    public WithdrawPlatform withdrawPlatform = new WithdrawPlatform();
}
