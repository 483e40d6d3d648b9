package base.platform.common;

/**
 * The kind of a tab override: VERSION applies by the app's version.
 */
public enum TabApplyType {
    /**
     * The enum's only value, so any non-null TabApplyType is VERSION.
     */
    VERSION
}
