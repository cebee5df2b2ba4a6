package com.tendcloud.wd.admix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tendcloud.wd.admix.utils.LogUtils;

/**
 * A platform's banner. MixBannerAd creates one for each load; it loads the platform's banner view
 * into the container and passes the platform's events on to the AdStateListener.
 */
public abstract class MixBanner {
    protected final String TAG;
    protected final Activity activity;
    protected final String adId;
    protected final ViewGroup container;
    protected final int layoutID;
    protected AdStateListener listener;
    /** The platform's banner view, in the container from loadAd on. */
    protected View bannerView;

    protected MixBanner(String TAG, Activity activity, String adId, ViewGroup container, int layoutID) {
        this.TAG = TAG;
        this.activity = activity;
        this.adId = adId;
        this.container = container;
        this.layoutID = layoutID;
    }

    public abstract void loadAd(AdStateListener listener);

    /**
     * Destroys the platform's banner view.
     */
    public abstract void destroy();

    /**
     * Takes the banner out of the container.
     */
    public void close() {
        container.removeView(bannerView);
        LogUtils.e(TAG, "---close---The close function has been completed");
    }

    protected void adError(int code, String msg) {
        listener.onAdError(logged("onAdError，code:" + code + ", msg:" + msg + ", mAdId:" + adId));
    }

    /**
     * Logs the platform's event and gives the message that the AdStateListener receives with it.
     */
    protected String logged(String event) {
        LogUtils.e(TAG, "---loadAd---" + event);
        return TAG + "---loadAd---" + event;
    }
}
