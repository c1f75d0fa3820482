package com.fenvabex.statistics;

import android.util.Log;

/**
 * Ad event tracking: one log line per event (the analytics server is not part of this app).
 */
public class FenvabexTracking {
    private static final String TAG = "FenvabexTracking";

    public static void trackOuterAdEvent(String action, String position) {
        Log.i(TAG, "outer_ad " + action + " " + position);
    }
}
