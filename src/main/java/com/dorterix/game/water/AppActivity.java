/*
 * Keeps the running game activity in a static field so static calls can reach it, so onCreate must
 * run before showRewardVideo. A request builds a fresh ad, shows it as soon as it loads and, on
 * reward, queues a Bridge.onVideoReward call carrying the caller's type onto the GL thread. A
 * failed load is only logged, and the script hears nothing.
 */
package com.dorterix.game.water;

import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "AppActivity";
    /**
     * Set by onCreate and cleared nowhere here, so it is null until the first onCreate.
     */
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    /**
     * Loads a rewarded ad and shows it; the reward is passed to the script side on the GL thread.
     */
    public static void showRewardVideo(final String type) {
        final RewardAd rewardAd = new RewardAd(instance, AdIds.rewardAdId);
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onRewardAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                rewardAd.show(instance, new RewardAdStatusListener() {
                    @Override
                    public void onRewarded(Reward reward) {
                        // The script engine runs on the GL thread, so the call is queued there
                        // rather than made from inside the reward callback.
                        instance.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // A type of Video gives the line Bridge.onVideoReward("Video").
                                Cocos2dxJavascriptJavaBridge.evalString("Bridge.onVideoReward(\"" + type + "\")");
                            }
                        });
                    }
                });
            }
        });
    }
}
