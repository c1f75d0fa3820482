/*
 * Keeps one AdParamInfo per process behind a lazily created singleton. The first init reads the
 * asset, and later calls return at once, so the first caller's fallback is the one used. A missing
 * asset or bad JSON is logged and the fallback is used; if the fallback is null too, the getters
 * throw NullPointerException.
 */
package com.fenvabex.fm.ads.mg;

import android.content.Context;

import com.fenvabex.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the ad settings, one per process: read once from the asset ad_param.json, else the fallback.
 */
public class AdManager {
    private static final String PARAM_ASSET = "ad_param.json";
    private static AdManager sInstance;

    private AdParamInfo adParamInfo;

    /**
     * Synchronized so that threads meeting at first use share one instance.
     */
    public static synchronized AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void init(Context context, AdParamInfo fallback) {
        if (adParamInfo != null) {
            return;
        }
        try (Reader reader = new InputStreamReader(context.getAssets().open(PARAM_ASSET), StandardCharsets.UTF_8)) {
            adParamInfo = new Gson().fromJson(reader, AdParamInfo.class);
        } catch (IOException | JsonParseException e) {
            LogUtils.E(PARAM_ASSET + " not read, fallback used: " + e);
        }
        // Gson returns null for an empty asset, which also ends here.
        if (adParamInfo == null) {
            adParamInfo = fallback;
        }
    }

    public AdParamInfo.ChannelManageInfo getChannelManageInfo() {
        return adParamInfo.getChannelManageInfo();
    }

    public AdParamInfo.SDKManageInfo getSdkManageInfo() {
        return adParamInfo.getSdkManageInfo();
    }
}
