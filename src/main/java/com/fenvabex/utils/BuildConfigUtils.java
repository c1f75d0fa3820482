package com.fenvabex.utils;

import android.content.pm.ActivityInfo;

import com.fenvabex.game.BuildConfig;

public class BuildConfigUtils {
    /**
     * The build's screen orientation, landscape or portrait, as an ActivityInfo constant.
     */
    public static int getScreenOrientation() {
        return "landscape".equals(BuildConfig.APP_SCREEN_ORIENTATION)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
