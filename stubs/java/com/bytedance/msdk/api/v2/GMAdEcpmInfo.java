// Stand-in for the GroMore mediation ad SDK's eCPM info (com.bytedance.msdk): the network, ad unit
// and price of one ad.
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    private final int adNetworkPlatformId;
    private final String adNetworkPlatformName;
    private final String adNetworkRitId;
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(int adNetworkPlatformId, String adNetworkPlatformName, String adNetworkRitId,
                        String preEcpm, String requestId) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    /** Only set for a network added as a custom adapter; none here. */
    public String getCustomAdNetworkPlatformName() {
        return "";
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    /** 0 = waterfall. */
    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return requestId;
    }
}
