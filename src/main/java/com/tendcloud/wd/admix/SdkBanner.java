/*
 * Loads a banner through BannerView: loadAd keeps the listener, builds the view with this object
 * as its BannerListener and the unique id as user id, adds it to the container and loads it. The
 * view's error, loaded, exposed, clicked and closed events go on as the AdStateListener's error,
 * ready, show, click and close.
 */
package com.tendcloud.wd.admix;

import android.app.Activity;
import android.view.ViewGroup;

import com.standin.banner.BannerListener;
import com.standin.banner.BannerView;
import com.tendcloud.wd.admix.utils.LogUtils;

/**
 * The banner of platforms 2, 3 and 5, which load through the one banner SDK.
 */
public abstract class SdkBanner extends MixBanner implements BannerListener {
    /**
     * Null for platforms 2 and 3; platform 5 passes the host's unique id.
     */
    private final String uniqueId;

    protected SdkBanner(String TAG, Activity activity, String uniqueId, String adId, ViewGroup container, int layoutID) {
        super(TAG, activity, adId, container, layoutID);
        this.uniqueId = uniqueId;
    }

    @Override
    public void loadAd(AdStateListener listener) {
        this.listener = listener;
        BannerView view = new BannerView(activity, adId, this);
        view.setUserId(uniqueId);
        bannerView = view;
        // Added before load, so a failed banner's view stays in the container until it is closed.
        container.addView(view);
        view.load();
        LogUtils.e(TAG, "---loadAd---The loadAd function has been completed");
    }

    @Override
    public void destroy() {
        ((BannerView) bannerView).destroy();
        LogUtils.e(TAG, "---destroy---The destroy function has been completed");
    }

    @Override
    public void onError(int code, String msg) {
        adError(code, msg);
    }

    @Override
    public void onLoaded() {
        listener.onAdReady(logged("onLoaded"));
    }

    @Override
    public void onExposed() {
        listener.onAdShow(logged("onExposed"));
    }

    @Override
    public void onClicked() {
        listener.onAdClick(logged("onClicked"));
    }

    @Override
    public void onClosed() {
        listener.onAdClose(logged("onClosed"));
    }
}
