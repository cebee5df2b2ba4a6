package com.tendcloud.wd.admix;

/**
 * What a platform's banner reports to MixBannerAd.
 */
public interface AdStateListener {

    void onAdClick(String msg);

    void onAdClose(String msg);

    void onAdError(String msg);

    void onAdReady(String msg);

    void onAdShow(String msg);
}
