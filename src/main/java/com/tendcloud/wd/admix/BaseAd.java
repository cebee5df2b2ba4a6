package com.tendcloud.wd.admix;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Base of the ads a host app creates with its activity and the ad id, then loads, asks for a
 * cache, shows and destroys. The activity is held weakly, so the ad does not keep it alive.
 */
public abstract class BaseAd {
    protected WeakReference<Activity> activityRef;
    protected String adId;
    protected AdCallback callback;

    public BaseAd(Activity activity, String adId) {
        this.activityRef = new WeakReference<>(activity);
        this.adId = adId;
    }

    /**
     * The host app hands in here what receives the ad's show, close and error callbacks.
     */
    public void setAdCallback(AdCallback callback) {
        this.callback = callback;
    }

    public abstract boolean hasCache();

    public abstract void load();

    public abstract void show();

    public abstract void destroy();
}
