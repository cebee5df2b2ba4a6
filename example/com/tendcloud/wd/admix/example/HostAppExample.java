/*
 * Runs the host app's side of the library once under Robolectric and prints each callback. A
 * full-screen video ad is loaded, shown, closed by dismissing the dialog it shows, and destroyed.
 * Then a banner config whose sort-1 entry fails is handed to MixAdSDK, and MixBannerAd loads from
 * it and falls back to sort 2. The banner is then closed and destroyed. The video reports no load
 * callback through AdCallback, so hasCache is printed instead.
 */
package com.tendcloud.wd.admix.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tendcloud.wd.admix.AdCallback;
import com.tendcloud.wd.admix.MixAdSDK;
import com.tendcloud.wd.admix.MixFullVideoAd;
import com.tendcloud.wd.admix.ad.MixBannerAd;
import com.tendcloud.wd.admix.bean.AdInfoBean;
import com.tendcloud.wd.admix.bean.MixAdBean;
import com.tendcloud.wd.admix.listener.out.OutBannerInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The host app's part, under Robolectric as the host; it prints each callback it receives.
 * Run it with: mvn -q test -Dtest=HostAppExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MixFullVideoAd videoAd = new MixFullVideoAd(activity, "video-ad-1");
        videoAd.setAdCallback(new AdCallback() {
            @Override
            public void onAdShow(String msg) {
                System.out.println("video onAdShow: " + msg);
            }

            @Override
            public void onAdClose(String msg) {
                System.out.println("video onAdClose: " + msg);
            }

            @Override
            public void onAdError(String msg) {
                System.out.println("video onAdError: " + msg);
            }
        });
        videoAd.load();
        // Prints true with the network Robolectric reports by default, as MixFullVideoAdTest
        // checks; with no network the load reports onNoAD through onAdError instead.
        System.out.println("video hasCache after load: " + videoAd.hasCache());
        videoAd.show();
        // the ad's user closes it
        ShadowDialog.getLatestDialog().dismiss();
        // The dialog's dismiss listener, which reports the close, only runs once the main looper
        // is idled, so onAdClose prints here and not at dismiss.
        shadowOf(getMainLooper()).idle();
        videoAd.destroy();
        // Prints false, since destroy drops the cache, as loadsShowsClosesAndDestroys checks.
        System.out.println("video hasCache after destroy: " + videoAd.hasCache());

        // sort 1 has no ad id and fails, so the banner falls back to sort 2
        MixAdBean config = new MixAdBean();
        config.setBannerList(Arrays.asList(entry(1, 1, ""), entry(5, 2, "banner-ad-5")));
        // The config must be in MixAdSDK before loadBanner, which reads it from there.
        MixAdSDK.getInstance().init(config, "unique-id-1");
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // With this config the listener should print only onAdReady and onAdShow, since the failed
        // sort-1 load is not reported to the host.
        MixBannerAd.getInstance().loadBanner(activity, container, 0, new OutBannerInitListener() {
            @Override
            public void onAdClick() {
                System.out.println("banner onAdClick");
            }

            @Override
            public void onAdClose() {
                System.out.println("banner onAdClose");
            }

            @Override
            public void onAdError(String msg) {
                System.out.println("banner onAdError: " + msg);
            }

            @Override
            public void onAdReady() {
                System.out.println("banner onAdReady");
            }

            @Override
            public void onAdShow() {
                System.out.println("banner onAdShow");
            }
        });
        MixBannerAd.getInstance().closeBanner();
        // Prints 0: closeBanner takes out the views of every held banner, the failed sort-1 one
        // included.
        System.out.println("banner views in the container after closeBanner: " + container.getChildCount());
        MixBannerAd.getInstance().destroyBanner();
        System.out.println("banner destroyed");
    }

    private static AdInfoBean entry(int platformId, int sort, String adId) {
        AdInfoBean bean = new AdInfoBean();
        bean.setPlatformId(platformId);
        bean.setSort(sort);
        bean.setAdId(adId);
        return bean;
    }
}
