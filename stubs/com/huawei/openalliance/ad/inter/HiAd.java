// Stand-in for the Huawei ads SDK's entry point; it keeps no user data.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    public static HiAd getInstance(Context context) {
        return new HiAd();
    }

    public void enableUserInfo(boolean enable) {
    }
}
