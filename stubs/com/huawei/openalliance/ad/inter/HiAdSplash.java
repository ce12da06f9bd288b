// Stand-in for the Huawei ads SDK's splash service: a slot has an ad when it names a non-empty ad id.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class HiAdSplash {
    public static HiAdSplash getInstance(Context context) {
        return new HiAdSplash();
    }

    /**
     * Ignored here; the SDK shows its default slogan for this many milliseconds.
     */
    public void setSloganDefTime(int millis) {
    }

    public boolean isAvailable(AdSlotParam param) {
        for (String adId : param.getAdIds()) {
            if (adId != null && !adId.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
