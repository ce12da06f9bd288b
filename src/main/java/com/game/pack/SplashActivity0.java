/*
 * Plain launch screen with no ad: it shows the activity_splash0 layout and, three seconds later,
 * opens ProtocolActivity. The delayed message jumps only while the window has focus and otherwise
 * retries every half second. jump acts only while hasPaused is false and then sets it. onStop
 * cancels the timer and blocks jumping, while onRestart clears the flag and jumps at once.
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

import com.dorterix.dppdzapk.huawei.R;
import com.dorterix.game.water.protocol.ProtocolActivity;

public class SplashActivity0 extends Activity {
    private static final String TAG = "SplashActivity";
    public static final String SPLASH_ADID = "YOUR_SPLASH_AD_ID";
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Three seconds in milliseconds.
     */
    private static final int AD_TIMEOUT = 3 * 1000;
    private int deviceType = 4;
    /**
     * If the shade is pulled down at 2.5 s and raised at 4.2 s, the checks at 3.0, 3.5 and 4.0 s
     * fail, and the jump happens on the check at 4.5 s.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (SplashActivity0.this.hasWindowFocus()) {
                jump();
            } else {
                // Without focus (e.g. the notification shade is down) the timeout checks again shortly.
                timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 500);
            }
            return false;
        }
    });
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private int defaultSlogan = R.drawable.default_slogan;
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
        setContentView(R.layout.activity_splash0);

        // Removing first leaves exactly one pending timeout.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);

    }

    /**
     * The target is ProtocolActivity, and the flag keeps it to a single start and finish.
     */
    private void jump() {
        if (!hasPaused) {
            hasPaused =true;
            Log.d(TAG,"jump into application");
            startActivity(new Intent(this, ProtocolActivity.class));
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
        // After this no timeout fires, and the flag blocks any jump until onRestart.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to a stopped splash goes straight on without a second three-second wait.
        hasPaused = false;
        jump();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean isMultiWin(){
        boolean result = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            result = isInMultiWindowMode();
        }
        return result;
    }
}
