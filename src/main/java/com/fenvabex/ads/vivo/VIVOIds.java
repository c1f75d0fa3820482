package com.fenvabex.ads.vivo;

/**
 * The ad network's position ids of this app.
 */
public final class VIVOIds {
    public static final String GEN_SPLASH = "gen_splash";
    public static final String NAT_SPLASH = "nat_splash";
}
