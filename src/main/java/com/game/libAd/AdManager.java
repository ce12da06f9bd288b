/*
 * Static ad and web-view entry points for the Cocos2d-x game. Many of them do nothing beyond a log
 * line, an empty task posted to the UI thread, or both, and some have empty bodies. openAdC is the
 * one that asks AppActivity for a reward video. closeWebView reports back to the script side, and
 * resetAudio lowers the music volume after a delay. printLog is shared by the logging calls and
 * needs Cocos2dxHelper to hold a current activity.
 */
package com.game.libAd;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import com.dorterix.game.water.AppActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdManager
{
    static private final String TAG = "AdManager_";
    static private String mVideoKey = "";
    static private int bannerPosX = -1;
    static private int bannerPosY = -1;
    static private int bannerWidth = -1;
    static private int bannerHeight = -1;
    /**
     * Read once, when the class is initialized, so a later change to AppActivity.instance is not
     * seen here.
     */
    static private AppActivity sInstance = AppActivity.instance;
    static public void resetAudio()
    {
        // new Handler() binds to the calling thread's looper, so the caller must be on a looper
        // thread. A second later the music stream is set to a third of its maximum: a maximum of
        // 15 gives 5, with integer division rounding down.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                AudioManager audioManager = (AudioManager)sInstance.getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume/3, AudioManager.FLAG_PLAY_SOUND);
            }
        },1000);
    }
    // 显示广告
    static public void openAdC(String key, int successFunc) {
        printLog("openAdC："+key);
        // The key is kept in mVideoKey but not passed on, and the reward video is always requested
        // under the fixed name Video.
        mVideoKey = key;
        AppActivity.showRewardVideo("Video");
    }

    // 显示广告
    static public void showBanner(String key, int posx, int posy, int width, int height) {
        printLog("showBanner：");
    }

    // 显示广告
    static public void openAd(String key) {
        printLog("openAd："+key);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }

        });
    }
    static public void closeAd(String key) {
        printLog("closeAd："+key);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }

        });
    }

    static public void printLog(final String msg) {
        // Each line is posted to the UI thread, so lines appear in that queue's order rather than
        // at call time.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.d(TAG,msg);
            }

        });
    }

    public static void showWebView(String web_url){
    }

    /*notify the script side that the webview was closed*/
    public static void closeWebView(){
        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxHelper.getActivity();
        // evalString is run on the GL thread, where Cocos2d-x keeps its script engine.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("Bridge.onCloseWebView()");
            }
        });
    }

    // 显示广告
    static public void openLevelAd(String key,int level) {
        printLog("openLevelAd："+key + "  level:" + level);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }

        });
    }
    static public void setCloseAllAd(boolean isClose){
    }
    static public void pay(String priceStr, String productStr)
    {
    }

    static public void setShowHongBao( final boolean isShow )
    {
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

            }

        });
    }
}
