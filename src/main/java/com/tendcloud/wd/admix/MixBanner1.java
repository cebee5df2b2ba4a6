/*
 * Shows a platform-1 GDT banner: loadAd builds a UnifiedBannerView with the ad id and this object
 * as its listener, puts it in the container and loads it. Each GDT event goes to the
 * AdStateListener as a message built by logged, such as "MixBanner_1---loadAd---onADReceive" for
 * ready.
 */
package com.tendcloud.wd.admix;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.tendcloud.wd.admix.utils.LogUtils;

/**
 * The banner of platform 1, GDT.
 */
public class MixBanner1 extends MixBanner implements UnifiedBannerADListener {

    public MixBanner1(Activity activity, String adId, ViewGroup container, int layoutID) {
        super("MixBanner_1", activity, adId, container, layoutID);
    }

    @Override
    public void loadAd(AdStateListener listener) {
        // Set before loadAD, since events can arrive before loadAD returns, as the tests rely on.
        this.listener = listener;
        UnifiedBannerView view = new UnifiedBannerView(activity, adId, this);
        bannerView = view;
        container.addView(view);
        view.loadAD();
        LogUtils.e(TAG, "---loadAd---The loadAd function has been completed");
    }

    @Override
    public void destroy() {
        ((UnifiedBannerView) bannerView).destroy();
        LogUtils.e(TAG, "---destroy---The destroy function has been completed");
    }

    @Override
    public void onNoAD(AdError adError) {
        adError(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        listener.onAdReady(logged("onADReceive"));
    }

    @Override
    public void onADExposure() {
        listener.onAdShow(logged("onADExposure"));
    }

    @Override
    public void onADClicked() {
        listener.onAdClick(logged("onADClicked"));
    }

    @Override
    public void onADClosed() {
        listener.onAdClose(logged("onADClosed"));
    }
}
