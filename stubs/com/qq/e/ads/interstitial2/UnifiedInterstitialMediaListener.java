/*
 * Stand-in for the Tencent GDT SDK's UnifiedInterstitialMediaListener: what the video of an
 * interstitial ad reports while it plays.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoStart();

    void onVideoComplete();

    void onVideoError(AdError adError);
}
