/*
 * Stand-in for the Tencent GDT SDK's UnifiedBannerView, on the stand-in banner of
 * com.standin.banner. It reaches no ad service.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.standin.banner.BannerListener;
import com.standin.banner.BannerView;

public class UnifiedBannerView extends BannerView {

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity, posId, new BannerListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onNoAD(new AdError(code, msg));
            }

            @Override
            public void onLoaded() {
                listener.onADReceive();
            }

            @Override
            public void onExposed() {
                listener.onADExposure();
            }

            @Override
            public void onClicked() {
                listener.onADClicked();
            }

            @Override
            public void onClosed() {
                listener.onADClosed();
            }
        });
    }

    /**
     * Only calls BannerView.load, unlike the GDT SDK, which requests the banner from its ad
     * service.
     */
    public void loadAD() {
        load();
    }
}
