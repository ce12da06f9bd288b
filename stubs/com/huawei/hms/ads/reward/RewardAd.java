// Stand-in for the Huawei ads SDK's rewarded ad: a load for an empty ad id fails with an invalid
// request (1); showing a loaded ad gives the reward at once, with no video.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    /**
     * Calls back before returning, whereas the SDK loads over the network and calls back later.
     */
    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        if (adId == null || adId.isEmpty()) {
            listener.onRewardAdFailedToLoad(1);
            return;
        }
        loaded = true;
        listener.onRewardedLoaded();
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (loaded) {
            listener.onRewarded(new Reward() {
            });
        }
    }
}
