/*
 * Loads a native ad for posId and, once it loads, fills a layout with its title and image and a
 * skip text that counts down. countdown must be called before onCreate, because show reads seconds
 * when it builds the timer. A skip tap and the timer's end both go through close, which cancels
 * the timer and sends CLOSE.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.ISplash;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.game.R;
import com.fenvabex.utils.LogUtils;
import com.vivo.adsdk.NativeAd;

/**
 * A native ad shown as the splash, with a skip control counting down the seconds it stays.
 */
public class VIVONativeSplashAd extends BaseAdsImp implements ISplash {
    /**
     * Read only when show builds the timer.
     */
    private int seconds;
    private CountDownTimer timer;

    public VIVONativeSplashAd(Activity activity) {
        super(activity);
    }

    @Override
    public void countdown(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public void onCreate() {
        notifyEvent(EventEnum.LOAD);
        NativeAd.load(posId, new NativeAd.Listener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                notifyEvent(EventEnum.LOAD_SUCCESS);
                show(ad);
            }

            @Override
            public void onNoAd(String reason) {
                LogUtils.E("native splash ad not loaded: " + reason);
                notifyEvent(EventEnum.LOAD_FAILED);
            }
        });
    }

    private void show(final NativeAd ad) {
        View adView = activity.getLayoutInflater().inflate(R.layout.vivo_native_splash, null);
        // The ad replaces the activity's whole content instead of lying over it.
        activity.setContentView(adView);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(ad.getTitle());
        ((ImageView) adView.findViewById(R.id.native_ad_image)).setImageDrawable(ad.getImage());
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.onClicked();
                notifyEvent(EventEnum.CLICK);
            }
        });
        final TextView skip = adView.findViewById(R.id.native_ad_skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // The long multiplication keeps large second counts from overflowing int; 3 seconds gives
        // 3000 ms, with a tick every 1000 ms.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: the first tick at 3000 ms shows 3, and a tick at
                // 1999 ms shows 2 rather than 1.
                skip.setText(activity.getString(R.string.native_ad_skip, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                close();
            }
        };
        timer.start();
        notifyEvent(EventEnum.EXPOSURE);
    }

    /**
     * Cancelling stops further ticks and onFinish, so a skip is not followed by a second close
     * when the time would have run out.
     */
    private void close() {
        timer.cancel();
        notifyEvent(EventEnum.CLOSE);
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.NATIVE_SPLASH;
    }
}
