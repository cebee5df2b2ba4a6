package com.tendcloud.wd.admix.listener.out;

/**
 * What MixBannerAd reports to the host app, which implements it.
 */
public interface OutBannerInitListener {

    void onAdClick();

    void onAdClose();

    void onAdError(String msg);

    void onAdReady();

    void onAdShow();
}
