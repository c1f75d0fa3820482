/*
 * A plain holder that Gson fills from the asset by field name: channelManageInfo carries the
 * splash source and the native splash's seconds, and sdkManageInfo carries the on/off switch.
 * Fields missing from the JSON keep Java defaults: null objects, 0 seconds and false. An asset
 * without sdkManageInfo therefore leaves getSdkManageInfo returning null.
 */
package com.fenvabex.fm.ads.mg;

/**
 * The ad settings, in the shape of the asset ad_param.json.
 */
public class AdParamInfo {
    private ChannelManageInfo channelManageInfo;
    private SDKManageInfo sdkManageInfo;

    public ChannelManageInfo getChannelManageInfo() {
        return channelManageInfo;
    }

    public void setChannelManageInfo(ChannelManageInfo channelManageInfo) {
        this.channelManageInfo = channelManageInfo;
    }

    public SDKManageInfo getSdkManageInfo() {
        return sdkManageInfo;
    }

    public void setSdkManageInfo(SDKManageInfo sdkManageInfo) {
        this.sdkManageInfo = sdkManageInfo;
    }

    public static class ChannelManageInfo {
        /** API, SDK or NATIVE. */
        private String splashOriginPriority;
        /** Seconds the native splash stays. */
        private int splashCloseCountdown;

        public String getSplashOriginPriority() {
            return splashOriginPriority;
        }

        public void setSplashOriginPriority(String splashOriginPriority) {
            this.splashOriginPriority = splashOriginPriority;
        }

        public int getSplashCloseCountdown() {
            return splashCloseCountdown;
        }

        public void setSplashCloseCountdown(int splashCloseCountdown) {
            this.splashCloseCountdown = splashCloseCountdown;
        }
    }

    public static class SDKManageInfo {
        /**
         * False, the default, makes BaseSplashAdActivity hand on to the game without loading any
         * ad.
         */
        private boolean ifAdOpen;

        public boolean isIfAdOpen() {
            return ifAdOpen;
        }

        public void setIfAdOpen(boolean ifAdOpen) {
            this.ifAdOpen = ifAdOpen;
        }
    }
}
