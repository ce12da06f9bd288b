/*
 * Checks AdManager's static calls from the script side against the stubs: the bridge stub logs
 * each script line, the reward stub rewards at once, and runOnGLThread posts to the main looper.
 * Each test opens AppActivity first so its static instance is set. Most tests assert that nothing
 * is logged before the main looper is idled, which shows the work was queued rather than done
 * during the call.
 */
package com.game.libAd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.dorterix.game.water.AdIds;
import com.dorterix.game.water.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Before
    public void openGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Messages logged under the tag, oldest first.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The script line waits for the GL thread, here the main looper's next turn. */
    private void assertScriptToldOnGLThread(String... lines) {
        // The list is empty before idling, so the line was queued rather than run during the call.
        assertEquals(Arrays.asList(), logs("Cocos2dxJavascriptJavaBridge"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(lines), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void rewardVideoTellsScriptOfRewardOnly() {
        // The reward is expected with the type Video, whatever level was passed.
        AdManager.openAdC("level1", 1);
        assertScriptToldOnGLThread("Bridge.onVideoReward(\"Video\")");

        ShadowLog.clear();
        String adId = AdIds.rewardAdId;
        // An empty id makes the stub's load fail with code 1; the old id is restored in finally
        // even if the call throws.
        AdIds.rewardAdId = "";
        try {
            AdManager.openAdC("level1", 1);
        } finally {
            AdIds.rewardAdId = adId;
        }
        assertScriptToldOnGLThread();
        assertEquals(Arrays.asList("onRewardAdFailedToLoad: 1"), logs("AppActivity"));
    }

    /**
     * AdManager reads AppActivity.instance once, when it is first loaded: a sandbox of its own
     * lets it load here after the game has opened, as in the app.
     */
    @Test
    @Config(instrumentedPackages = "com.game.libAd")
    public void resetAudioSetsMusicToAThirdOneSecondLater() {
        AudioManager audio = (AudioManager) AppActivity.instance.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting at the maximum makes the later change visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        AdManager.resetAudio();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Integer division, so a maximum of 15 leaves 5; at 999 ms the volume is still unchanged.
        assertEquals(max / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void closeWebViewTellsScript() {
        AdManager.closeWebView();
        assertScriptToldOnGLThread("Bridge.onCloseWebView()");
    }

    @Test
    public void callsAreLoggedOnUiThread() throws InterruptedException {
        // The calls come from a thread of their own, as they would from the script. join makes
        // sure all have returned before the check, so the empty list shows each log was posted to
        // the main thread, and the later list shows they run in call order.
        Thread script = new Thread(new Runnable() {
            @Override
            public void run() {
                AdManager.printLog("hello");
                AdManager.showBanner("banner", 0, 0, 100, 50);
                AdManager.openAd("a");
                AdManager.closeAd("b");
                AdManager.openLevelAd("c", 3);
            }
        });
        script.start();
        script.join();
        assertEquals(Arrays.asList(), logs("AdManager_"));
        shadowOf(Looper.getMainLooper()).idle();
        // The colons are full-width and openLevelAd puts two spaces before level, so these strings
        // must match exactly.
        assertEquals(Arrays.asList("hello", "showBanner：", "openAd：a", "closeAd：b", "openLevelAd：c  level:3"),
                logs("AdManager_"));
    }
}
