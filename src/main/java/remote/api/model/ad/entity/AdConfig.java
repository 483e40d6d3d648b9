package remote.api.model.ad.entity;

/**
 * The config of one ad placement, as the ad framework hands it to an adapter.
 */
public class AdConfig {
}
