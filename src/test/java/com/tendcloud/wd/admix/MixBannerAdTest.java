/*
 * Checks how MixBannerAd picks a platform banner from the config in MixAdSDK, falls back when a
 * load fails, and closes and destroys what it holds, under Robolectric with Events as the host
 * listener. Each load re-runs init with new AdInfoBean entries. Events are checked right after
 * loadBanner returns, so the banner views used here report during the load itself.
 */
package com.tendcloud.wd.admix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.standin.banner.BannerView;
import com.tendcloud.wd.admix.ad.MixBannerAd;
import com.tendcloud.wd.admix.bean.AdInfoBean;
import com.tendcloud.wd.admix.bean.MixAdBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MixBannerAdTest {
    /**
     * What MixBannerAd reports when a fallback finds no sort-2 entry; the tests match it after
     * "MixBannerAd---load_MixBanner_N---", where N is the failed banner's platform.
     */
    private static final String NO_SORT_2 = "listener.onAdError, 没有找到优先级为2的广告数据";
    private Activity activity;
    private ViewGroup container;
    private Events events;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        events = new Events();
    }

    @After
    public void tearDown() {
        // MixBannerAd is a singleton, so its held banners would otherwise carry into the next
        // test.
        MixBannerAd.getInstance().destroyBanner();
    }

    private static AdInfoBean entry(int platformId, int sort, String adId) {
        AdInfoBean bean = new AdInfoBean();
        bean.setPlatformId(platformId);
        bean.setSort(sort);
        bean.setAdId(adId);
        return bean;
    }

    /** Hands in a config of these entries and loads a banner from it; an empty ad id fails. */
    private void load(AdInfoBean... entries) {
        MixAdBean config = new MixAdBean();
        config.setBannerList(Arrays.asList(entries));
        MixAdSDK.getInstance().init(config, "unique-1");
        MixBannerAd.getInstance().loadBanner(activity, container, 0, events);
    }

    private String lastError() {
        // The latest event, error or not; assertions pass it as their message so that a failure
        // shows it.
        return events.list.get(events.list.size() - 1);
    }

    @Test
    public void loadsTheSortOneBannerOfEachPlatformAndPassesItsEventsOn() {
        for (int platform : new int[]{5, 1, 2, 3}) {
            events.list.clear();
            container.removeAllViews();
            // The sort-2 entry comes first, so the test checks that the sort, not the list order,
            // picks the banner.
            load(entry(platform, 2, "other"), entry(platform, 1, "banner-" + platform));
            BannerView view = (BannerView) container.getChildAt(0);
            view.performClick();
            ((ViewGroup) view).getChildAt(0).performClick();
            assertEquals(List.of("ready", "show", "click", "close"), events.list);
            assertEquals(1, container.getChildCount());
        }
    }

    @Test
    public void reportsAConfigWithoutASortOneEntry() {
        MixAdSDK.getInstance().init(null, "unique-1");
        MixBannerAd.getInstance().loadBanner(activity, container, 0, events);
        assertTrue(lastError(), lastError().endsWith("mixAdBean is null"));

        MixAdSDK.getInstance().init(new MixAdBean(), "unique-1");
        MixBannerAd.getInstance().loadBanner(activity, container, 0, events);
        assertTrue(lastError(), lastError().endsWith("bannerList is null"));

        // The null entry and the sort-1 entry on platform 4 are passed over, and the sort-2 entry
        // is not tried, so no view is added.
        load(null, entry(4, 1, "banner-4"), entry(1, 2, "banner-1"));
        assertTrue(lastError(), lastError().contains("没有找到优先级为1的广告数据"));
        assertEquals(0, container.getChildCount());

        assertThrows(NullPointerException.class,
                () -> MixBannerAd.getInstance().loadBanner(activity, container, 0, null));
    }

    @Test
    public void fallsBackToTheNextSortOnAnotherPlatform() {
        load(entry(3, 1, ""), entry(3, 2, "banner-3"), entry(1, 2, "banner-1"));
        assertEquals(List.of("ready", "show"), events.list);
        // Index 0 holds the failed platform-3 view; the fallback skips platform 3's own sort-2
        // entry and loads platform 1's.
        assertTrue(container.getChildAt(1) instanceof UnifiedBannerView);

        // each platform passes over a next-sort entry on itself
        for (int platform : new int[]{5, 1, 2, 3}) {
            events.list.clear();
            load(entry(platform, 1, ""), entry(platform, 2, "banner-" + platform));
            assertEquals(1, events.list.size());
            // Only one event: the failed sort-1 load itself is not reported, just the missing sort
            // 2.
            assertTrue(lastError(), lastError().startsWith("error:MixBannerAd---load_MixBanner_" + platform + "---" + NO_SORT_2));
        }

        // a failure at sort 4 forwards the platform's own error
        events.list.clear();
        load(entry(5, 1, ""), entry(1, 2, ""), entry(2, 3, ""), entry(3, 4, ""));
        assertEquals(1, events.list.size());
        // Sorts 1 to 3 fail over to the next platform unreported; at sort 4 the host gets platform
        // 3's own onAdError message instead of a missing-sort message.
        assertTrue(lastError(), lastError().startsWith("error:MixBanner_3---loadAd---onAdError"));
    }

    @Test
    public void startsOneFallbackForEachMixBanner1Load() {
        load(entry(1, 1, ""), entry(2, 2, "banner-2"));
        UnifiedBannerView failed = (UnifiedBannerView) container.getChildAt(0);
        // the SDK's refresh fails again
        failed.loadAD();
        assertEquals(List.of("ready", "show"), events.list);
        // A second failure of the same MixBanner1 starts no second fallback: still one ready and
        // show, and two views.
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void closesEveryHeldBannerAndDestroyClearsTheList() {
        load(entry(2, 1, ""), entry(3, 2, "banner-3"));
        BannerView earlier = (BannerView) container.getChildAt(0);
        // a second load closes and destroys the banners it replaces
        load(entry(2, 1, ""), entry(3, 2, "banner-3"));
        MixBannerAd.getInstance().closeBanner();
        assertEquals(0, container.getChildCount());

        events.list.clear();
        MixBannerAd.getInstance().destroyBanner();
        // the earlier banner's refresh fails and finds no sort-2 entry left
        earlier.load();
        assertEquals(1, events.list.size());
        assertTrue(lastError(), lastError().startsWith("error:MixBannerAd---load_MixBanner_2---" + NO_SORT_2));
    }
}
