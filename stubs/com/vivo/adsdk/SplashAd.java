/*
 * Stand-in for the ad network's SDK, its splash part; the real SDK is an ad service and not part of this app.
 * It shows a placeholder ad over the activity and reports what a person does to it.
 */
package com.vivo.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    /** How long the ad shows before it closes by itself. */
    public static final long DISPLAY_MILLIS = 3000L;

    public interface Listener {
        void onNoAd(String reason);

        void onShow();

        void onShowFailed(String reason);

        void onClick();

        void onClose();
    }

    private final Activity activity;
    private final String posId;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(Activity activity, String posId, Listener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        if (posId == null || posId.isEmpty()) {
            listener.onNoAd("no ad for an empty position id");
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onShowFailed("the activity is gone");
            return;
        }
        final TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextSize(64);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setGravity(Gravity.CENTER);
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) ad.getParent()).removeView(ad);
                listener.onClose();
            }
        };
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The person leaves for the ad's page: the ad no longer closes by itself.
                handler.removeCallbacks(close);
                listener.onClick();
            }
        });
        activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onShow();
        handler.postDelayed(close, DISPLAY_MILLIS);
    }
}
