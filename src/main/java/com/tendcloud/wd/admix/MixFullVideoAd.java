/*
 * Wraps one SDK unified interstitial that shows full-screen video behind the BaseAd calls load,
 * show, hasCache and destroy. load first checks the activity and the ad id. If the id matches the
 * last one used, it reloads the existing interstitial; otherwise it destroys the old one and
 * builds a new one wired to a FullVideoAdListener. Listener events set videoCached and drive the
 * callback, and show only displays whatever interstitial exists.
 */
package com.tendcloud.wd.admix;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.tendcloud.wd.admix.utils.LogUtils;

public class MixFullVideoAd extends BaseAd {
    static final String TAG = "MixFullVideo_1";
    public UnifiedInterstitialAD unifiedAd;
    public boolean videoCached = false;
    /**
     * Holds the id the current unifiedAd was built with; destroy keeps it, and load compares it
     * with adId to decide whether to reuse.
     */
    public String lastAdId;

    public MixFullVideoAd(Activity activity, String adId) {
        super(activity, adId);
    }

    @Override
    public boolean hasCache() {
        LogUtils.e(TAG, "---hasCache---" + "The hasCache function has been completed, hasCache:" + videoCached);
        return videoCached;
    }

    @Override
    public void load() {
        Activity activity = activityRef.get();
        if (activity == null) {
            LogUtils.e(TAG, "---load---activity对象为空，全屏视频 广告初始化失败");
            callback.onAdError(TAG + "---load---activity对象为空，全屏视频 广告初始化失败");
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            LogUtils.e(TAG, "---load---mAdId is null or empty");
            callback.onAdError(TAG + "---load---mAdId is null or empty");
            return;
        }
        // lastAdId is assigned before every construction, so it is non-null whenever unifiedAd is.
        // The cache flag is reset so hasCache reports false until the reload caches again.
        if (unifiedAd!= null && lastAdId.equals(adId)) {
            videoCached = false;
            unifiedAd.loadAD();
            LogUtils.e(TAG, "---load---You have already initialized the same UnifiedInterstitialAD before");
            return;
        } else if (unifiedAd!= null) {
            unifiedAd.close();
            unifiedAd.destroy();
            unifiedAd= null;
            LogUtils.e(TAG, "---load---destroy old mBannerView before reinitialize UnifiedInterstitialAD");
        }
        lastAdId = adId;
        videoCached = false;
        unifiedAd = new UnifiedInterstitialAD(
                activityRef.get(),
                adId,
                new FullVideoAdListener(this)
        );
        // Options are applied after construction, because configureVideoOption uses unifiedAd, and
        // before loadAD starts.
        configureVideoOption();
        unifiedAd.loadAD();
        LogUtils.e(TAG, "---load---" + "The load function has been completed");
    }

    @Override
    public void show() {
        // show does not check hasCache, so the caller decides when the ad is ready.
        if (unifiedAd!= null) {
            unifiedAd.show();
        } else {
            LogUtils.e(TAG, "---show---mUnifiedInterstitialAD is null");
        }
        LogUtils.e(TAG, "---show---" + "The show function has been completed");
    }

    /**
     * Requires unifiedAd to be non-null, as it is right after construction in load.
     */
    public final void configureVideoOption() {
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build();
        unifiedAd.setVideoOption(videoOption);
        unifiedAd.setVideoPlayPolicy(1);
    }

    @Override
    public void destroy() {
        // lastAdId survives destroy, but unifiedAd becomes null, so the next load takes the
        // construction path even when the id is the same.
        if (unifiedAd!= null) {
            unifiedAd.destroy();
            unifiedAd = null;
        } else {
            LogUtils.e(TAG, "---destroy---mUnifiedInterstitialAD is null");
        }
        videoCached = false;
        LogUtils.e(TAG, "---destroy---"  + "The destroy function has been completed");
    }
}
