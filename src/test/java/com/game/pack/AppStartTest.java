/*
 * Walks a fresh install from the launcher through the consent screen and the splash ad to the
 * game. It then pins down the splash screen's timing and shortcuts: the 10-second ad timeout opens
 * the game only once the window has focus, while leaving and returning, a slot with no ad id, or
 * multi-window mode each open it at once. SplashActivity0 is checked the same way, with 3 seconds
 * before the consent screen.
 */
package com.game.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.dorterix.dppdzapk.huawei.R;
import com.dorterix.game.water.AdIds;
import com.dorterix.game.water.AppActivity;
import com.dorterix.game.water.protocol.ProtocolActivity;
import com.dorterix.game.water.util.PermissionUtil;
import com.dorterix.game.water.util.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/** The screens up to the game. launcherToGame, run alone, is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Activity open(Intent intent) throws Exception {
        // Follows whatever screen the intent names, and prints it so a run shows the path taken.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Takes the next started intent off the queue, so each call checks the following screen
        // and also requires the old one to be finishing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return intent;
    }

    /** The launcher's intent, with consent and the given permissions. */
    private ActivityController<SplashActivity> launch(String... granted) {
        // Consent and permissions are put on the application before the activity is built, so its
        // onCreate sees them. setup is left to the caller, who may change the activity first.
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        shadowOf(app).grantPermissions(granted);
        // ACTION_MAIN marks a start from the launcher, which checks consent and permissions; an
        // intent without an action goes straight to the ad.
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class));
    }

    private void waitFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherToGame() throws Exception {
        // A fresh application has no consent stored, so the launcher's start goes to the consent
        // screen.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity protocol = open(next(splash, ProtocolActivity.class));

        protocol.findViewById(R.id.agree).performClick();
        assertTrue(SharedInfoService.getInstance(app).getIsAgreeProtocol());
        ShadowActivity.PermissionsRequest request = shadowOf(protocol).getLastRequestedPermission();
        assertEquals(Arrays.asList(PermissionUtil.PERMISSIONS), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Called directly, with 0 (PERMISSION_GRANTED) for each of the two permissions.
        protocol.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});

        Intent toAd = next(protocol, SplashActivity.class);
        // With no action, the next splash shows the ad rather than checking consent again.
        assertNull(toAd.getAction());
        Activity adSplash = open(toAd);
        // A tap on the stub's view dismisses the ad, which opens the game.
        adSplash.findViewById(R.id.splash_ad_view).performClick();
        assertSame(open(next(adSplash, AppActivity.class)), AppActivity.instance);
    }

    @Test
    public void disagreeClosesAndStoresNothing() {
        Activity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        protocol.findViewById(R.id.disagree).performClick();
        assertTrue(protocol.isFinishing());
        assertNull(shadowOf(protocol).getNextStartedActivity());
        assertFalse(SharedInfoService.getInstance(app).getIsAgreeProtocol());
    }

    @Test
    public void consentWithAPermissionMissingOpensProtocol() {
        // Only the first of the two permissions is granted, so consent alone still leads to the
        // consent screen.
        next(launch(PermissionUtil.PERMISSIONS[0]).setup().get(), ProtocolActivity.class);
    }

    @Test
    public void timeoutOpensGameOnceFocused() {
        ActivityController<SplashActivity> unfocused = launch(PermissionUtil.PERMISSIONS).setup();
        // The stub's load log names the first splash ad id.
        assertEquals("loadAd [" + AdIds.splashAdIds[0] + "] orientation 1", ShadowLog.getLogsForTag("PPSSplashView").get(0).msg);
        waitFor(10000);
        assertNull(shadowOf(unfocused.get()).getNextStartedActivity());
        unfocused.windowFocusChanged(true);
        // Time spent unfocused still counts: once focus comes after the 10 s, the game opens
        // within 500 ms.
        waitFor(500);
        next(unfocused.get(), AppActivity.class);

        // launch() grants nothing new here, but the permissions granted above stay on the
        // application.
        ActivityController<SplashActivity> stopped = launch().setup();
        // Leaving the screen and coming back opens the game without waiting.
        stopped.pause().stop().restart();
        next(stopped.get(), AppActivity.class);

        SplashActivity focused = launch().setup().windowFocusChanged(true).get();
        waitFor(9900);
        // 9900 ms after focus the timeout has not fired; it fires at 10 000 ms.
        assertFalse(focused.isFinishing());
        waitFor(100);
        next(focused, AppActivity.class);
        focused.findViewById(R.id.splash_ad_view).performClick();
        // A tap after the timeout starts no second game.
        assertNull(shadowOf(focused).getNextStartedActivity());
    }

    @Test
    public void noAdForSlotOpensGameAtOnce() {
        String adId = AdIds.splashAdIds[0];
        AdIds.splashAdIds[0] = "";
        try {
            // A default intent has no action, so no consent is needed here; the empty id leaves
            // the slot without an ad, and the game opens at once.
            next(Robolectric.buildActivity(SplashActivity.class).setup().get(), AppActivity.class);
        } finally {
            AdIds.splashAdIds[0] = adId;
        }
    }

    @Test
    public void multiWindowOpensGameAtOnce() {
        ActivityController<SplashActivity> atStart = launch(PermissionUtil.PERMISSIONS);
        // With multi-window mode set before setup, the game opens as the splash is created.
        shadowOf(atStart.get()).setInMultiWindowMode(true);
        next(atStart.setup().get(), AppActivity.class);

        ActivityController<SplashActivity> later = launch().setup();
        shadowOf(later.get()).setInMultiWindowMode(true);
        Configuration config = new Configuration(app.getResources().getConfiguration());
        // Halving the width imitates the split, so entering multi-window mode after the start is
        // noticed on the configuration change.
        config.screenWidthDp /= 2;
        next(later.configurationChange(config).get(), AppActivity.class);
    }

    @Test
    public void plainSplashOpensProtocolAfterThreeSecondsOnceFocused() {
        SplashActivity0 splash = Robolectric.buildActivity(SplashActivity0.class).setup().windowFocusChanged(true).get();
        waitFor(2900);
        assertFalse(splash.isFinishing());
        waitFor(100);
        // The plain splash opens the consent screen 3000 ms after focus, not at 2900.
        next(splash, ProtocolActivity.class);

        ActivityController<SplashActivity0> unfocused = Robolectric.buildActivity(SplashActivity0.class).setup();
        waitFor(3000);
        assertFalse(unfocused.get().isFinishing());
        unfocused.windowFocusChanged(true);
        waitFor(500);
        // While unfocused, 3 s pass without effect; after focus the consent screen follows within
        // 500 ms.
        next(unfocused.get(), ProtocolActivity.class);
    }
}
