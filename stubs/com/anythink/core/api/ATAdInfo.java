// Stand-in for the TopOn ad SDK, an ad service that is not rebuilt here.
// Every ad it fills comes from one source, reported as network firm 15.
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    /**
     * Fixed at 15; TopOn gives the filling network.
     */
    public int getNetworkFirmId() {
        return 15;
    }

    public String getAdsourceId() {
        return "stand-in-source";
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + topOnPlacementId + ", adsourceId=" + getAdsourceId()
                + ", networkFirmId=" + getNetworkFirmId() + "}";
    }
}
