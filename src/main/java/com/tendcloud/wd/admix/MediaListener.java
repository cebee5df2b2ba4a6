/*
 * Receives the video events of a GDT interstitial while it plays: start and completion are only
 * logged, and an error is logged and passed as onAdError to the AdCallback of the ad that the
 * FullVideoAdListener holds.
 */
package com.tendcloud.wd.admix;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.tendcloud.wd.admix.utils.LogUtils;

public class MediaListener implements UnifiedInterstitialMediaListener {
    public final FullVideoAdListener listener;
    public MediaListener(FullVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoStart() {
        LogUtils.e(MixFullVideoAd.TAG, "---show---onVideoStart");
    }

    @Override
    public void onVideoComplete() {
        LogUtils.e(MixFullVideoAd.TAG, "---show---onVideoComplete");
    }

    @Override
    public void onVideoError(AdError adError) {
        final int code = adError.getErrorCode();
        final String msg = adError.getErrorMsg();
        LogUtils.e(MixFullVideoAd.TAG, "---show---onVideoError，code:" + code + ", msg:" + msg + ", mAdId:" + listener.ad.adId);
        // The host gets the log text with MixFullVideoAd.TAG in front; code 3 and msg "x" end in
        // "code:3, msg:x, mAdId:" followed by the ad id.
        listener.ad.callback.onAdError(MixFullVideoAd.TAG + "---show---onVideoError，code:" + code + ", msg:" + msg + ", mAdId:" + listener.ad.adId);
    }
}
