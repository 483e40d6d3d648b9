package remote.api.model.ad.entity;

/**
 * The statistics record of one ad slot: its type and placement, and the platform, code id and eCPM
 * of the ad shown.
 */
public class AdStatsBuilder {
    public int adType;
    public String adId;
    /** The platform of the ad shown; empty until one shows. */
    public String platform = "";
    public String codeId;
    public String ecpm;
    public String extValue;

    /**
     * Only adType and the slot's adId are taken here. platform starts as "", and codeId, ecpm and
     * extValue start as null. The slot must not be null.
     */
    public static AdStatsBuilder create(AdConfig config, int adType, AdSlot slot) {
        AdStatsBuilder builder = new AdStatsBuilder();
        builder.adType = adType;
        builder.adId = slot.getAdId();
        return builder;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public AdStatsBuilder platform(String platform) {
        this.platform = platform;
        return this;
    }

    public AdStatsBuilder codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdStatsBuilder ecpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public AdStatsBuilder extValue(String extValue) {
        this.extValue = extValue;
        return this;
    }
}
