package com.fenvabex;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Starts the app as a device does when its icon is tapped: mvn -q test -Dtest=Launch
 * It prints the log lines, what the screen shows as it changes, and the activity the splash hands on to.
 * With -Dtap=TEXT (and -DtapAt=MILLIS, 1000 unless given) it taps the view showing that text; when the splash
 * stays, the person then leaves for the ad's page and comes back (pause, resume).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private static final long STEP_MILLIS = 100;
    private static final long LIMIT_MILLIS = 30_000;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        String tap = System.getProperty("tap");
        long tapAt = Long.getLong("tapAt", 1000);
        long elapsed = 0;
        String screen = "";
        while (!splash.get().isFinishing() && elapsed < LIMIT_MILLIS) {
            shadowMainLooper().idleFor(Duration.ofMillis(STEP_MILLIS));
            elapsed += STEP_MILLIS;
            String shown = shownTexts(splash.get().getWindow().getDecorView(), new StringBuilder()).toString();
            if (!shown.equals(screen)) {
                System.out.println("screen at " + elapsed + " ms:" + shown);
                screen = shown;
            }
            if (tap != null && elapsed >= tapAt) {
                tap(splash.get(), tap);
                tap = null;
                if (!splash.get().isFinishing()) {
                    splash.pause().resume();
                }
            }
        }
        int orientation = splash.get().getRequestedOrientation();
        System.out.println("splash requested orientation " + (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? "landscape" : orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "portrait" : orientation));
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println(splash.get().isFinishing() && next != null
                ? "splash handed on after " + elapsed + " ms to " + next.getComponent().getClassName()
                : "splash did not hand on in " + LIMIT_MILLIS + " ms");
    }

    private static StringBuilder shownTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** A touch on the view showing the text reaches it or, where it takes no taps, the nearest ancestor that does. */
    private static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            for (Object target = view; target instanceof View; target = ((View) target).getParent()) {
                if (((View) target).hasOnClickListeners()) {
                    System.out.println("tap on " + text);
                    ((View) target).performClick();
                    return;
                }
            }
        }
        System.out.println("nothing shows " + text);
    }
}
