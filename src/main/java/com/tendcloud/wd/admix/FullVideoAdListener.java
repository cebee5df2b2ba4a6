/*
 * Relays the SDK's interstitial events for one MixFullVideoAd. Every event is logged. The open,
 * close and no-ad events go on to that ad's callback. Video caching sets the ad's videoCached
 * flag, which hasCache reports. onADReceive reads the ad's unifiedAd field, so that field has to
 * be set before the SDK starts sending events.
 */
package com.tendcloud.wd.admix;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.tendcloud.wd.admix.utils.LogUtils;

public class FullVideoAdListener implements UnifiedInterstitialADListener {
    public final MixFullVideoAd ad;
    public FullVideoAdListener(MixFullVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void onADClicked() {
        LogUtils.e(MixFullVideoAd.TAG, "---load---onADClicked");
    }

    @Override
    public void onADClosed() {
        LogUtils.e(MixFullVideoAd.TAG, "---load---onADClosed");
        ad.callback.onAdClose(MixFullVideoAd.TAG + "---load---onADClosed");
    }

    @Override
    public void onADExposure() {
        LogUtils.e(MixFullVideoAd.TAG, "---load---onADExposure");
    }

    @Override
    public void onADLeftApplication() {
        LogUtils.e(MixFullVideoAd.TAG, "---load---onADLeftApplication");
    }

    @Override
    public void onADOpened() {
        LogUtils.e(MixFullVideoAd.TAG, "---load---onADOpened");
        ad.callback.onAdShow(MixFullVideoAd.TAG + "---load---onADOpened");
    }

    @Override
    public void onADReceive() {
        // The media listener is attached only when the pattern type equals 2, and it is handed
        // this listener so it can reach the same ad.
        LogUtils.e(MixFullVideoAd.TAG, "---load---onADReceive");
        UnifiedInterstitialAD unifiedAd = ad.unifiedAd;
        if (unifiedAd.getAdPatternType()==2) {
            unifiedAd.setMediaListener(new MediaListener(this));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The error code and message go to both the log and onAdError together with the ad id, so
        // the caller can see why loading failed.
        final int code = adError.getErrorCode();
        final String msg = adError.getErrorMsg();
        LogUtils.e(MixFullVideoAd.TAG, "---load---onNoAD，code:" + code + ", msg:" + msg + ", mAdId:" + ad.adId);
        ad.callback.onAdError(MixFullVideoAd.TAG + "---load---onNoAD，code:" + code + ", msg:" + msg + ", mAdId:" + ad.adId);
    }

    @Override
    public void onVideoCached() {
        // load and destroy both clear this flag, so hasCache turns true only after this event
        // follows the latest load.
        ad.videoCached = true;
        LogUtils.e(MixFullVideoAd.TAG, "---load---onVideoCached");
    }
}
