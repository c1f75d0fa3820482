/*
 * Chooses how to show the launch splash from the channel's splash priority and then hands off to
 * the next screen. "API", and any other unrecognized value, jumps straight on. "SDK" builds a
 * generic splash ad after a 100 ms delay. "NATIVE" builds a native splash with the channel's close
 * countdown. Both ad paths call next() when the ad closes, fails to load or fails to show, and
 * pass each event to track for reporting. buildDefaultParam supplies the settings used for the
 * choice when none are given.
 */
package com.fenvabex.ads.vivo;

import android.os.Handler;

import com.fenvabex.fm.ads.BaseSplashAdActivity;
import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.common.ISplash;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.fm.ads.enums.PositionEnum;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.fm.utils.IntentUtils;
import com.fenvabex.statistics.FenvabexTracking;
import com.fenvabex.utils.BuildConfigUtils;
import com.fenvabex.utils.LogUtils;

public class VIVOSplashActivity extends BaseSplashAdActivity {
    /**
     * Assigned only on the SDK path once the delayed runnable has run. Until then it is null, so
     * onResume forwards nothing.
     */
    private BaseAdsImp sdkSplash;

    @Override
    protected void configScreenOrientation(){
        setRequestedOrientation(BuildConfigUtils.getScreenOrientation());
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // For example, a priority of "NATIVE" applies the configured orientation and shows the
        // native splash. An unexpected string such as "MIXED" reaches default and skips the ad
        // just like "API".
        switch (adManager.getChannelManageInfo().getSplashOriginPriority()) {
            case "API":
                IntentUtils.getsInstance().jumpSplashNextAct(this);
                break;
            case "SDK":
                // The Handler is bound to the current thread's looper, so createAndShowSdkSplash
                // runs 100 ms later on that thread rather than inside onCreate.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createAndShowSdkSplash();
                    }
                }, 100L);
                break;
            case "NATIVE":
                setRequestedOrientation(BuildConfigUtils.getScreenOrientation());
                createAndShowNativeSplash();
                break;
            default:
                IntentUtils.getsInstance().jumpSplashNextAct(this);
                break;
        }
    }

    private void createAndShowSdkSplash() {
        sdkSplash = new VIVOGenSplashAd(this);
        sdkSplash.setPosId(VIVOIds.GEN_SPLASH);
        sdkSplash.addAdEventListener(new IEventListener() {
            @Override
            public void onEvent(IBehavior ad, EventEnum event) {
                // Only close, load failure and exposure error leave the splash. next() runs before
                // track, so the closing event is still reported afterwards.
                if (event == EventEnum.CLOSE || event == EventEnum.LOAD_FAILED || event == EventEnum.EXPOSURE_ERROR) {
                    LogUtils.E("next");
                    next();
                }
                track(event, ad.position());
            }
        });
        sdkSplash.onCreate();
    }


    private void createAndShowNativeSplash() {
        // The native ad is held only in this local, so onResume does not forward to it.
        BaseAdsImp adsImp = new VIVONativeSplashAd(this);
        adsImp.setPosId(VIVOIds.NAT_SPLASH);
        adsImp.addAdEventListener(new IEventListener() {
            @Override
            public void onEvent(IBehavior ad, EventEnum event) {
                if (event == EventEnum.EXPOSURE_ERROR || event == EventEnum.LOAD_FAILED || event == EventEnum.CLOSE) {
                    next();
                }
                track(event, ad.position());
            }
        });
        ((ISplash) adsImp).countdown(adManager.getChannelManageInfo().getSplashCloseCountdown());
        adsImp.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != sdkSplash) {
            sdkSplash.onResume();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected AdParamInfo buildDefaultParam() {
        AdParamInfo adParamInfo = new AdParamInfo();
        AdParamInfo.ChannelManageInfo channelManageInfo = new AdParamInfo.ChannelManageInfo();
        // With these defaults the priority is "SDK", so onCreate takes the delayed SDK path, and
        // the close countdown is 5.
        channelManageInfo.setSplashCloseCountdown(5);
        channelManageInfo.setSplashOriginPriority("SDK");

        AdParamInfo.SDKManageInfo sdkManageInfo = new AdParamInfo.SDKManageInfo();
        sdkManageInfo.setIfAdOpen(true);
        adParamInfo.setSdkManageInfo(sdkManageInfo);
        adParamInfo.setChannelManageInfo(channelManageInfo);
        return adParamInfo;
    }

    void track(EventEnum event, PositionEnum position) {
        // Only these four events are reported. CLOSE, LOAD_FAILED, EXPOSURE_ERROR and any others
        // fall through without a tracking call.
        switch (event) {
            case LOAD:
                FenvabexTracking.trackOuterAdEvent("get", position.str);
                break;
            case LOAD_SUCCESS:
                FenvabexTracking.trackOuterAdEvent("buffer", position.str);
                break;
            case EXPOSURE:
                FenvabexTracking.trackOuterAdEvent("show", position.str);
                break;
            case CLICK:
                FenvabexTracking.trackOuterAdEvent("click", position.str);
                break;
        }
    }
}
