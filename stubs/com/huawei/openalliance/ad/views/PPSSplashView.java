// Stand-in for the Huawei ads SDK's splash view: shows the slogan as the ad; a tap on it is the
// ad's skip. The logo and media name are not drawn.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends FrameLayout {
    private AdSlotParam adSlotParam;
    private int sloganResId;
    private AdListener adListener;

    public PPSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSlotParam(AdSlotParam adSlotParam) {
        this.adSlotParam = adSlotParam;
    }

    public void setSloganResId(int sloganResId) {
        this.sloganResId = sloganResId;
    }

    public void setLogo(View logo) {
    }

    public void setLogoResId(int logoResId) {
    }

    public void setMediaNameResId(int mediaNameResId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.d("PPSSplashView", "loadAd " + adSlotParam.getAdIds() + " orientation " + adSlotParam.getOrientation());
        ImageView slogan = new ImageView(getContext());
        slogan.setImageResource(sloganResId);
        addView(slogan);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adListener.onAdDismissed();
            }
        });
        // Reports the load before loadAd returns and never fails. The SDK loads over the network
        // and dismisses the ad itself when its display time ends.
        adListener.onAdLoaded();
    }
}
