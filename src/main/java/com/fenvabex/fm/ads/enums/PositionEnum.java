package com.fenvabex.fm.ads.enums;

/**
 * Where an ad stands; str is the name tracking reports.
 */
public enum PositionEnum {
    SPLASH("splash"),
    NATIVE_SPLASH("native_splash");

    public final String str;

    PositionEnum(String str) {
        this.str = str;
    }
}
