// Stand-in for the GroMore mediation ad SDK's RewardItem (com.bytedance.msdk): the reward a verified
// play earns, handed to onRewardVerify.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
