/*
 * Hands the splash on to the game. It reads the activity named in the splash's manifest meta-data,
 * starts that activity by class name within the app, and finishes the splash. The splash still
 * finishes when its own manifest entry is not found, and then nothing is started.
 */
package com.fenvabex.fm.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenvabex.utils.LogUtils;

public class IntentUtils {
    /** The splash's meta-data in the manifest that names the game's activity. */
    private static final String SPLASH_NEXT_ACTIVITY = "splash_next_activity";
    private static IntentUtils sInstance;

    public static synchronized IntentUtils getsInstance() {
        if (sInstance == null) {
            sInstance = new IntentUtils();
        }
        return sInstance;
    }

    /**
     * Starts the game's activity and finishes the splash.
     */
    public void jumpSplashNextAct(Activity splash) {
        try {
            // metaData is filled only because GET_META_DATA is passed; without that flag it would
            // be null.
            String next = splash.getPackageManager()
                    .getActivityInfo(splash.getComponentName(), PackageManager.GET_META_DATA)
                    .metaData.getString(SPLASH_NEXT_ACTIVITY);
            splash.startActivity(new Intent().setClassName(splash, next));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.E("splash not in the manifest: " + e);
        }
        splash.finish();
    }
}
