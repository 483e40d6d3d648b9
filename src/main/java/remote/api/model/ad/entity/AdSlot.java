package remote.api.model.ad.entity;

/**
 * One ad slot: the channel (ad platform) that serves it and its placement id there.
 */
public class AdSlot {
    /**
     * Both fields are plain and null until filled.
     */
    public String channel;
    public String adId;

    public String getChannel() {
        return channel;
    }

    public String getAdId() {
        return adId;
    }
}
