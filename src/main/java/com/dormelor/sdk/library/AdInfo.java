package com.dormelor.sdk.library;

/**
 * One loaded reward ad, as the ad server sent it.
 */
public class AdInfo {
    public final RewardProto.Data data;

    public AdInfo(RewardProto.Data data) {
        this.data = data;
    }

    /**
     * What the reward video screen shows of this ad. InteractType 2 lands in a quick app, any other
     * on an H5 page; VideoDuration is the seconds to watch for the reward.
     */
    public VideoParam getVideoParam() {
        VideoParam param = new VideoParam();
        param.videoUrl = data.getVideoUrl();
        param.coverUrl = data.getImgUrl();
        param.logoUrl = data.getIcon();
        param.landingUrl = data.getJumpUrl();
        param.landingType = data.interactType_ == 2 ? VideoParam.LandingType.QUICK_APP : VideoParam.LandingType.H5;
        param.requestId = data.getRequestId();
        param.channelId = data.getThAdsid();
        param.appId = data.getThAppid();
        param.adId = data.getAdId();
        param.rewardSeconds = data.videoDuration_;
        return param;
    }
}
