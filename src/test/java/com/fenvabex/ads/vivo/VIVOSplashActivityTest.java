/*
 * Robolectric tests that launch the manifest's launcher with chosen ad settings and advance the
 * main looper's clock. They check whether the splash hands on to the game and which lines the
 * tracking tag logs. start sets the settings on the AdManager singleton and clears the log before
 * the activity is built. The last test drives the two ad classes directly on a bare activity.
 */
package com.fenvabex.ads.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.game.GameActivity;
import com.fenvabex.game.R;
import com.vivo.adsdk.SplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VIVOSplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app's launcher, as the manifest names it, with these settings. */
    private ActivityController<VIVOSplashActivity> start(String priority, int countdown, boolean adOpen) {
        AdManager adManager = AdManager.getInstance();
        // With a null fallback, ad_param.json must be readable, or the getters below throw
        // NullPointerException; if AdManager already holds settings, init returns at once and
        // these setters overwrite them in place.
        adManager.init(app, null);
        adManager.getChannelManageInfo().setSplashOriginPriority(priority);
        adManager.getChannelManageInfo().setSplashCloseCountdown(countdown);
        adManager.getSdkManageInfo().setIfAdOpen(adOpen);
        // Cleared before the launch so that tracked() sees only this launch's lines.
        ShadowLog.clear();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(VIVOSplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(VIVOSplashActivity.class, launch).setup();
    }

    private static void idle(long millis) {
        // Advancing the main looper runs every posted message and timer tick that falls due within
        // the span.
        shadowMainLooper().idleFor(Duration.ofMillis(millis));
    }

    private static boolean handedOn(Activity splash) {
        // Robolectric consumes the intent it returns, so a second call would see null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return splash.isFinishing() && next != null
                && GameActivity.class.getName().equals(next.getComponent().getClassName());
    }

    private static List<String> tracked() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FenvabexTracking")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static View viewWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void apiHandsOnAtOnceInLandscape() {
        // With API the splash hands on during setup and nothing is tracked; the test build must
        // request landscape.
        VIVOSplashActivity splash = start("API", 5, true).get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        assertTrue(handedOn(splash));
        assertEquals(List.of(), tracked());
    }

    @Test
    public void unknownPriorityHandsOnAtOnce() {
        VIVOSplashActivity splash = start("ABC", 5, true).get();
        assertTrue(handedOn(splash));
        assertEquals(List.of(), tracked());
    }

    @Test
    public void adsOffLoadsNoAdAndHandsOnAtOnce() {
        // With ads off, the splash hands on before any ad is made; the extra second shows that no
        // delayed load tracks anything.
        VIVOSplashActivity splash = start("SDK", 5, false).get();
        assertTrue(handedOn(splash));
        idle(1000);
        assertEquals(List.of(), tracked());
    }

    @Test
    public void sdkSplashShowsAfter100msAndHandsOnWhenClosed() {
        VIVOSplashActivity splash = start("SDK", 5, true).get();
        // Right after setup the ad is not yet on screen; it appears once 100 ms of looper time
        // have passed.
        assertNull(viewWithText(splash, "AD"));
        idle(100);
        assertTrue(viewWithText(splash, "AD").isShown());
        // These three lines are expected in this order once the ad shows; the later close adds no
        // line, as the size check shows.
        assertEquals(List.of("outer_ad get splash", "outer_ad buffer splash", "outer_ad show splash"), tracked());
        assertFalse(splash.isFinishing());
        // SplashAd closes itself after DISPLAY_MILLIS, and that close must hand on to the game.
        idle(SplashAd.DISPLAY_MILLIS);
        assertTrue(handedOn(splash));
        assertEquals(3, tracked().size());
    }

    @Test
    public void sdkAdClickHandsOnWhenThePersonComesBack() {
        ActivityController<VIVOSplashActivity> controller = start("SDK", 5, true);
        idle(100);
        // A click stops the SDK's self-close, so the splash stays past DISPLAY_MILLIS until the
        // person comes back.
        viewWithText(controller.get(), "AD").performClick();
        assertEquals("outer_ad click splash", tracked().get(3));
        idle(SplashAd.DISPLAY_MILLIS);
        assertFalse(controller.get().isFinishing());
        // A resume after the click sends the CLOSE from VIVOGenSplashAd.onResume, and the test
        // expects that CLOSE to hand on.
        controller.pause().resume();
        assertTrue(handedOn(controller.get()));
    }

    @Test
    public void sdkSplashOnAFinishingActivityIsAnExposureErrorAndHandsOn() {
        VIVOSplashActivity splash = start("SDK", 5, true).get();
        // Finishing first makes the SDK report a show failure instead of showing; only the get
        // line is expected, and the hand-on must still happen.
        splash.finish();
        idle(100);
        assertTrue(handedOn(splash));
        assertEquals(List.of("outer_ad get splash"), tracked());
    }

    @Test
    public void nativeSplashCountsDownThenHandsOn() {
        VIVOSplashActivity splash = start("NATIVE", 3, true).get();
        assertTrue(((TextView) splash.findViewById(R.id.native_ad_title)).getText().length() > 0);
        TextView skip = splash.findViewById(R.id.native_ad_skip);
        assertEquals(List.of("outer_ad get native_splash", "outer_ad buffer native_splash",
                "outer_ad show native_splash"), tracked());
        // With 3 seconds the skip text reads 3, 2 and 1, one second apart, and the splash ends at
        // the third second.
        for (String shown : Arrays.asList("Skip 3", "Skip 2", "Skip 1")) {
            assertEquals(shown, skip.getText().toString());
            assertFalse(splash.isFinishing());
            idle(1000);
        }
        assertTrue(handedOn(splash));
    }

    @Test
    public void nativeAdClickIsTrackedAndSkipHandsOnAtOnce() {
        VIVOSplashActivity splash = start("NATIVE", 5, true).get();
        ((View) splash.findViewById(R.id.native_ad_image).getParent()).performClick();
        // The click is the fourth tracked line, after get, buffer and show, and it leaves the
        // splash open.
        assertEquals("outer_ad click native_splash", tracked().get(3));
        assertFalse(splash.isFinishing());
        idle(1000);
        // A skip tap before the countdown ends hands on at once.
        splash.findViewById(R.id.native_ad_skip).performClick();
        assertTrue(handedOn(splash));
    }

    @Test
    public void emptyPositionIdIsALoadFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (BaseAdsImp ad : Arrays.asList(new VIVOGenSplashAd(activity), new VIVONativeSplashAd(activity))) {
            final List<EventEnum> events = new ArrayList<>();
            // The SDK answers no ad for an empty id, so each ad must send exactly LOAD and then
            // LOAD_FAILED.
            ad.setPosId("");
            ad.addAdEventListener(new IEventListener() {
                @Override
                public void onEvent(IBehavior behavior, EventEnum event) {
                    events.add(event);
                }
            });
            ad.onCreate();
            assertEquals(Arrays.asList(EventEnum.LOAD, EventEnum.LOAD_FAILED), events);
        }
    }
}
