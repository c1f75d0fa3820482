/*
 * The stages of an ad's life that ads report to listeners.
 */
package com.fenvabex.fm.ads.enums;

public enum EventEnum {
    LOAD,
    LOAD_SUCCESS,
    LOAD_FAILED,
    EXPOSURE,
    EXPOSURE_ERROR,
    CLICK,
    CLOSE
}
