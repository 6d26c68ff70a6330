package com.dormelor.sdk.library;

/**
 * What BaseRewardAd.dispatchEvent delivers a reward ad's events to.
 */
public interface RewardHandler {
}
