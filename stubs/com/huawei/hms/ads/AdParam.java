// Stand-in for the Huawei ads SDK's ad request; it carries no targeting.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
