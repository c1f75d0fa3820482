package com.fenvabex.fm.ads.common;

import com.fenvabex.fm.ads.enums.PositionEnum;

/**
 * An ad as its listeners see it.
 */
public interface IBehavior {
    PositionEnum position();
}
