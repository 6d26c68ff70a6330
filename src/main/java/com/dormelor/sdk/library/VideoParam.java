package com.dormelor.sdk.library;

import java.io.Serializable;

/**
 * One reward video ad, handed to FnVideoActivity as its intent's extra.
 */
public class VideoParam implements Serializable {

    public enum LandingType {
        H5, QUICK_APP
    }

    public String logoUrl = "";
    public String coverUrl = "";
    public String videoUrl = "";
    public String landingUrl = "";
    public LandingType landingType = LandingType.H5;
    public String requestId = "";
    public String channelId = "";
    public String appId = "";
    public String adId = "";
    public int rewardSeconds;
}
