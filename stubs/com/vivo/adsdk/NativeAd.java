/*
 * Stand-in for the ad network's SDK, its native part; the real SDK is an ad service and not part of this app.
 * It answers one plain ad, a title and a placeholder image, for a position id, and no ad for an empty one.
 */
package com.vivo.adsdk;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class NativeAd {
    public interface Listener {
        void onAdLoaded(NativeAd ad);

        void onNoAd(String reason);
    }

    private final String posId;

    private NativeAd(String posId) {
        this.posId = posId;
    }

    public static void load(String posId, Listener listener) {
        if (posId == null || posId.isEmpty()) {
            listener.onNoAd("no ad for an empty position id");
        } else {
            listener.onAdLoaded(new NativeAd(posId));
        }
    }

    public String getTitle() {
        return "Sample ad " + posId;
    }

    public Drawable getImage() {
        return new ColorDrawable(0xFF2E7D32);
    }

    /** The app tells of a tap on the ad. */
    public void onClicked() {
        Log.i("NativeAd", "clicked " + posId);
    }
}
