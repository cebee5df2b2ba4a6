/*
 * Drives MixFullVideoAd under Robolectric and records the host callbacks in Events. The
 * UnifiedInterstitialAD used here answers from the activity's network state, so cutNetwork turns
 * later loads into onNoAD and a playing video into onVideoError. A close is only recorded once the
 * latest dialog is dismissed and the main looper idled.
 */
package com.tendcloud.wd.admix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MixFullVideoAdTest {
    private Activity activity;
    /**
     * A fresh Events for each test, since JUnit builds a new instance for each test method.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MixFullVideoAd ad(Activity activity, String adId) {
        MixFullVideoAd ad = new MixFullVideoAd(activity, adId);
        ad.setAdCallback(events);
        return ad;
    }

    private void cutNetwork() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static void userCloses() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void loadsShowsClosesAndDestroys() {
        MixFullVideoAd ad = ad(activity, "video-1");
        ad.load();
        assertTrue(ad.hasCache());
        ad.show();
        userCloses();
        ad.destroy();
        assertFalse(ad.hasCache());
        // Load reports nothing to AdCallback, so only the show and the user's close are recorded.
        assertEquals(List.of("show", "close"), events.list);
        // loading the same id after destroy loads a new ad
        ad.load();
        assertTrue(ad.hasCache());
    }

    @Test
    public void reportsErrors() {
        ad(null, "video-1").load();
        ad(activity, "").load();
        MixFullVideoAd showing = ad(activity, "video-1");
        showing.load();
        cutNetwork();
        showing.show();
        MixFullVideoAd noAd = ad(activity, "video-2");
        noAd.load();
        assertFalse(noAd.hasCache());
        List<String> list = events.list;
        // Five events in call order: the null activity, the empty id, the show, the video error
        // raised while showing without network, then onNoAD for video-2.
        assertEquals(5, list.size());
        assertTrue(list.get(0), list.get(0).contains("activity对象为空"));
        assertTrue(list.get(1), list.get(1).contains("mAdId is null or empty"));
        assertEquals("show", list.get(2));
        assertTrue(list.get(3), list.get(3).contains("onVideoError"));
        assertTrue(list.get(4), list.get(4).contains("onNoAD") && list.get(4).contains("video-2"));
    }

    @Test
    public void reloadsTheSameIdAndDropsTheOldAdForAnother() {
        MixFullVideoAd ad = ad(activity, "video-1");
        ad.load();
        UnifiedInterstitialAD first = ad.unifiedAd;
        ad.load();
        // Loading the same id again reuses the GDT ad.
        assertSame(first, ad.unifiedAd);

        ad.show();
        ad.adId = "video-2";
        ad.load();
        assertNotSame(first, ad.unifiedAd);
        assertTrue(ad.hasCache());
        shadowOf(getMainLooper()).idle();
        // Loading another id while the first ad shows closes it, and its close event arrives once
        // the looper is idled.
        assertEquals(List.of("show", "close"), events.list);

        cutNetwork();
        ad.load();
        // The reused ad reloads without network, reports onNoAD and loses its cache.
        assertTrue(events.list.get(2), events.list.get(2).contains("onNoAD"));
        assertFalse(ad.hasCache());
    }
}
