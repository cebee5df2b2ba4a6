/*
 * Stand-in for the Tencent GDT SDK's UnifiedBannerADListener: what a banner reports to the app.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
