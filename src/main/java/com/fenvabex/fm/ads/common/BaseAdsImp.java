/*
 * Base for each ad: it holds the activity, the position id that setPosId gives before onCreate,
 * and a list of event listeners. Subclasses call notifyEvent, which hands each event to every
 * listener on the calling thread, in the order the listeners were added.
 */
package com.fenvabex.fm.ads.common;

import android.app.Activity;

import com.fenvabex.fm.ads.enums.EventEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad on an activity at a position id, telling its listeners of each event.
 */
public abstract class BaseAdsImp implements IBehavior {
    protected final Activity activity;
    protected String posId;
    private final List<IEventListener> listeners = new ArrayList<>();

    public BaseAdsImp(Activity activity) {
        this.activity = activity;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void addAdEventListener(IEventListener listener) {
        listeners.add(listener);
    }

    public abstract void onCreate();

    /**
     * Does nothing by default; a subclass overrides it when a resume matters.
     */
    public void onResume() {
    }

    protected void notifyEvent(EventEnum event) {
        for (IEventListener listener : listeners) {
            listener.onEvent(this, event);
        }
    }
}
