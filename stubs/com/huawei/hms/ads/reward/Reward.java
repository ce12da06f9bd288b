// Stand-in for the Huawei ads SDK's reward.
package com.huawei.hms.ads.reward;

public interface Reward {
}
