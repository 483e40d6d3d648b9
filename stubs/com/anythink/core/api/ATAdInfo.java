package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's ATAdInfo, which is not served: what one shown ad was.
 */
public class ATAdInfo {
    public final String showId;
    public final double ecpm;
    public final int networkFirmId;
    public final String networkPlacementId;

    public ATAdInfo(String showId, double ecpm, int networkFirmId, String networkPlacementId) {
        this.showId = showId;
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
    }

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }
}
