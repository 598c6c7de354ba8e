// Stand-in for the GroMore mediation ad SDK's reward-ad play listener (com.bytedance.msdk).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardClick();

    void onRewardVerify(RewardItem rewardItem);

    void onRewardedAdShow();

    void onRewardedAdClosed();

    void onRewardedAdShowFail(AdError adError);

    void onVideoError();

    void onSkippedVideo();

    void onVideoComplete();
}
