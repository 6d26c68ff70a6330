package com.dormelor.sdk.library;

import com.dormelor.sdk.api.FnRewardListener;

/**
 * A RewardHandler bound to the listener of the reward ad that it reports for.
 */
public interface RewardEventBinder extends RewardHandler {

    FnRewardListener getRewardListener();
}
