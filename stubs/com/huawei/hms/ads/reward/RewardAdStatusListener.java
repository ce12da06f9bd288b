// Stand-in for the Huawei ads SDK's rewarded ad status listener.
package com.huawei.hms.ads.reward;

/**
 * The SDK's listener also has opened, closed and failed-to-show callbacks.
 */
public class RewardAdStatusListener {
    public void onRewarded(Reward reward) {
    }
}
