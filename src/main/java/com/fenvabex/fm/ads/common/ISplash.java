package com.fenvabex.fm.ads.common;

/**
 * A splash that stays a number of seconds.
 */
public interface ISplash {
    void countdown(int seconds);
}
