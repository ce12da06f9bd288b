/*
 * Launch screen that shows a Huawei splash ad and then opens AppActivity. For launches whose
 * intent carries an action, loadAd first sends the user to ProtocolActivity when permissions or
 * the protocol agreement are missing. Otherwise it skips the ad in multi-window mode or when the
 * SDK reports the slot unavailable. If neither applies, it configures PPSSplashView and starts a
 * 10 second timeout. Ad dismissal, the timeout, a configuration change while in multi-window mode,
 * and a restart all end in jump, which acts only while hasPaused is false and then sets it.
 */
package com.game.pack;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.dorterix.dppdzapk.huawei.R;
import com.dorterix.game.water.AdIds;
import com.dorterix.game.water.AppActivity;
import com.dorterix.game.water.protocol.ProtocolActivity;
import com.dorterix.game.water.util.PermissionUtil;
import com.dorterix.game.water.util.SharedInfoService;
import com.dorterix.game.water.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    public static final String SPLASH_ADID = "YOUR_SPLASH_AD_ID";
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Ten seconds in milliseconds, which is how long the ad gets before the timeout tries to
     * leave.
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    private int deviceType = 4;
    /**
     * When the timeout fires, it jumps only if the window has focus. Without focus it checks again
     * every half second until the window has focus or the activity stops.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            } else {
                // Without focus (e.g. the notification shade is down) the timeout checks again shortly.
                timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 500);
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a plain Handler.
            return false;
        }
    });
    /**
     * Replaced in loadAd by the SDK's 0 or 1 code before it is passed to the slot parameters.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private int defaultSlogan = R.drawable.default_slogan;
    /**
     * Doubles as an already-left flag: jump sets it so AppActivity is started only once, and
     * onStop sets it so no jump happens while stopped.
     */
    private boolean hasPaused = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置横竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        //设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        loadAd();
    }

    private void loadAd() {
        Log.d(TAG,"loadAd");
        SharedInfoService shareInfoService = SharedInfoService.getInstance(this);
        // Only launches whose intent carries an action go through this gate; an intent with no
        // action goes straight on to the splash.
        if(getIntent().getAction() != null) {
            if (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS) || !shareInfoService.getIsAgreeProtocol()) {
                Intent intent = new Intent(this, ProtocolActivity.class);
                startActivity(intent);
                // Finishing here lets ProtocolActivity replace the splash, and nothing below runs
                // for this launch.
                this.finish();
                return;
            }
        }
        setContentView(R.layout.activity_splash);
        if(isMultiWin()){
            // 多窗口模式下，开屏处于后台，不展示
            jump();
            return;
        }
        HiAd.getInstance(this).enableUserInfo(true);
        // 广告展示方向：0 横屏，1 竖屏
        orientation = UiHelper.isLandscape(this) ? 0 : 1;
        List<String> adIds = new ArrayList<String>(1);
        // Only the first configured splash id is requested.
        adIds.add(AdIds.splashAdIds[0]);
        // 1.创建AdSlotParam对象，设置广告位id、设备类型、广告展示方向；
        AdSlotParam.Builder slotParamBuilder = new AdSlotParam.Builder();
        slotParamBuilder.setAdIds(adIds).setDeviceType(deviceType).
                setOrientation(orientation);
        // 设置如果广告未能在开屏布局内加载完毕，则开屏界面展示Slogan的默认停留最长时间
        HiAdSplash.getInstance(this).setSloganDefTime(2000);
        // When the SDK says no ad can be shown for these parameters, the view setup is skipped and
        // the game opens at once.
        if (!HiAdSplash.getInstance(this).isAvailable(slotParamBuilder.build())) {
            jump();
            return;
        }
        // 从XML布局中获取ppsSplashView；
        PPSSplashView ppsSplashView = findViewById(R.id.splash_ad_view);
        // 2.设置广告展示参数AdSlotParam。
        ppsSplashView.setAdSlotParam(slotParamBuilder.build());
        // 设置默认slogan图片和logo的id;
        ppsSplashView.setSloganResId(defaultSlogan);
        ppsSplashView.setLogo(findViewById(R.id.logo));
        ppsSplashView.setLogoResId(R.drawable.app_icon);
        ppsSplashView.setMediaNameResId(com.huawei.hms.ads.base.R.string.app_name);
        // 3.设置开屏事件监听；开屏结束时进入应用
        ppsSplashView.setAdListener(new AdListener() {
            // A load failure is only logged, so the timeout posted at the end of loadAd is what
            // then moves on.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG,"onAdLoaded");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG,"onAdDismissed");
                jump();
            }
        });
        // 4.加载广告；
        ppsSplashView.loadAd();
        // Clearing first keeps a single pending timeout if loadAd runs again.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    private void jump() {
        // Dismissal, the timeout and the lifecycle callbacks can all reach this point, and the
        // flag lets only the first one start AppActivity.
        if (!hasPaused) {
            hasPaused =true;
            Log.d(TAG,"jump into application");
            startActivity(new Intent(this, AppActivity.class));
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(isMultiWin()){
            // 多窗口模式下，开屏处于后台，不展示
            jump();
            return;
        }
    }

    @Override
    protected void onStop() {
        // Cancelling the timeout and setting the flag keeps the activity from opening the game
        // while it is in the background.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the flag before jump makes a return to this screen go straight into the game
        // instead of waiting for the ad again.
        hasPaused = false;
        jump();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean isMultiWin(){
        boolean result = false;
        // Multi-window mode exists from API 24, so earlier devices always report false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            result = isInMultiWindowMode();
        }
        return result;
    }
}
