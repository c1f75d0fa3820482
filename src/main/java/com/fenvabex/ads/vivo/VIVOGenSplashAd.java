/*
 * Shows the ad network's splash ad over the activity and turns the SDK's callbacks into events for
 * the listeners kept by BaseAdsImp. onCreate sends LOAD, then builds the SDK ad for posId, which
 * must be set first, and loads it. A click sets clicked, so that onResume sends CLOSE when the
 * person comes back from the ad's page.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.utils.LogUtils;
import com.vivo.adsdk.SplashAd;

/**
 * The ad network's own splash, shown over the activity.
 */
public class VIVOGenSplashAd extends BaseAdsImp {
    /**
     * Set by a click and cleared by the next resume, so one click yields one CLOSE.
     */
    private boolean clicked;

    public VIVOGenSplashAd(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        notifyEvent(EventEnum.LOAD);
        new SplashAd(activity, posId, new SplashAd.Listener() {
            @Override
            public void onNoAd(String reason) {
                LogUtils.E("splash ad not loaded: " + reason);
                notifyEvent(EventEnum.LOAD_FAILED);
            }

            @Override
            public void onShow() {
                // The SDK reports a load only by showing, so both events go out together,
                // LOAD_SUCCESS first.
                notifyEvent(EventEnum.LOAD_SUCCESS);
                notifyEvent(EventEnum.EXPOSURE);
            }

            @Override
            public void onShowFailed(String reason) {
                LogUtils.E("splash ad not shown: " + reason);
                notifyEvent(EventEnum.EXPOSURE_ERROR);
            }

            @Override
            public void onClick() {
                clicked = true;
                notifyEvent(EventEnum.CLICK);
            }

            @Override
            public void onClose() {
                notifyEvent(EventEnum.CLOSE);
            }
        }).load();
    }

    /**
     * Back from the ad's page after a click: the splash is done.
     */
    @Override
    public void onResume() {
        // Without a click, resume does nothing, and the close comes from onClose.
        if (clicked) {
            clicked = false;
            notifyEvent(EventEnum.CLOSE);
        }
    }

    @Override
    public PositionEnum position() {
        return PositionEnum.SPLASH;
    }
}
