package com.fenvabex.fm.ads;

import android.app.Activity;
import android.os.Bundle;

import com.fenvabex.fm.ads.mg.AdManager;
import com.fenvabex.fm.ads.mg.AdParamInfo;
import com.fenvabex.fm.utils.IntentUtils;

/**
 * The splash's frame: orientation, the ad settings, then the splash's own start; next() hands on to the game.
 */
public abstract class BaseSplashAdActivity extends Activity {
    protected AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configScreenOrientation();
        adManager = AdManager.getInstance();
        adManager.init(this, buildDefaultParam());
        if (!adManager.getSdkManageInfo().isIfAdOpen()) {
            next();
            return;
        }
        onCreate();
    }

    protected void onCreate() {
    }

    protected abstract void configScreenOrientation();

    /**
     * The settings used where the app's ad_param.json is absent or unreadable.
     */
    protected abstract AdParamInfo buildDefaultParam();

    protected void next() {
        IntentUtils.getsInstance().jumpSplashNextAct(this);
    }
}
