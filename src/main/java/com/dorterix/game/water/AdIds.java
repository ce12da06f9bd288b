/*
 * Static table of ad slot ids: splash slots as bare strings, and banner and interstitial slots as
 * AdId entries that pair an id with a free-text size description.
 */
package com.dorterix.game.water;

public class AdIds {
    public static String [] splashAdIds = {"YOUR_SPLASH_AD_ID_1","YOUR_SPLASH_AD_ID_2","YOUR_SPLASH_AD_ID_3"};

    public static AdId[] bannerAdIds = { new AdId("YOUR_BANNER_AD_ID_1", "1080*170") ,
                                         new AdId("YOUR_BANNER_AD_ID_2", "1080*432") };
    public static String rewardAdId = "YOUR_REWARD_AD_ID";
    public static AdId[] interstitialAdId = { new AdId("YOUR_INTERSTITIAL_AD_ID","图片插屏广告1080*1620"),
            new AdId("testb4znbuh3n2","视频插屏广告720*1080")};

    /**
     * Plain holder that keeps the description next to the id as text only.
     */
    public static class AdId{
        public String adId;
        public String adIdDesc;

        public AdId( String adId,String desc){
            this.adId = adId;
            this.adIdDesc = desc;
        }
    }
}
