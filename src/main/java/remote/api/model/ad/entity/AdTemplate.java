/*
 * Holds one text field, showRewardVideoTips, with a plain getter; it is null until set.
 */
package remote.api.model.ad.entity;

public class AdTemplate {
    public String showRewardVideoTips;

    public String getShowRewardVideoTips() {
        return showRewardVideoTips;
    }
}
