/*
 * Plain holder of the user's remote settings; every field is public, so readers and writers may
 * use the field or an accessor alike.
 */
package host.platform.main.model;

/**
 * The user's remote config as the backend gives it (read by u3d38.u348c.u348c.config.ConfigManager);
 * app.core.ConfigManager changes it by the configs it fetches by id.
 */
public class UserConfig {
    /**
     * Numbers start at 0, booleans at false and strings at null until something sets them.
     */
    public int splash2Time;
    public long expiredAt;
    public String userLabelAnchor;
    public boolean autoShowWithdrawDialog;
    public boolean showInteractionAfterSplash;
    public boolean hideInteractionAfterSigning;
    public boolean hideInteractionAfterSigningNew;
    /**
     * This flag and the one above have getters but no setters, so they change only by writing the
     * field.
     */
    public boolean gdtHideInteractionAfterSigning;
    public boolean autoPlayVideoTheNextDay;
    public String fragmentPackAdCode;
    public String newcomerAdCode;
    /**
     * The one field with a non-default start: tips show unless something turns them off.
     */
    public boolean showReceivePacketTips = true;

    public int getSplash2Time() {
        return splash2Time;
    }

    /**
     * Setters only store the value; nothing checks ranges or ties one field to another.
     */
    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return hideInteractionAfterSigningNew;
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return gdtHideInteractionAfterSigning;
    }

    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
    }

    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
    }

    public void setShowReceivePacketTips(boolean showReceivePacketTips) {
        this.showReceivePacketTips = showReceivePacketTips;
    }
}
