package com.tendcloud.wd.admix;

/**
 * What an ad reports to the host app, which implements it and hands it in through
 * BaseAd.setAdCallback.
 */
public interface AdCallback {

    void onAdShow(String msg);

    void onAdClose(String msg);

    void onAdError(String msg);
}
