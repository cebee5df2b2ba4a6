/*
 * Picks and loads one banner ad by working down a priority list from the server. A single shared
 * instance copies the banner entries from MixAdSDK and loads the first entry whose sort is 1,
 * using the loader that matches its platform id. On each load error it moves on to the next sort
 * value, up to 4. Each of the four loaders, for platform ids 1, 2, 3 and 5, closes and destroys
 * its platform's previous banner, creates a new one, and passes click, close, ready and show
 * events on to the caller's OutBannerInitListener. A label string carried along the chain records
 * which sort level is being tried, and every fallback search reads the shared adInfoList field.
 */
package com.tendcloud.wd.admix.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tendcloud.wd.admix.AdStateListener;
import com.tendcloud.wd.admix.MixAdSDK;
import com.tendcloud.wd.admix.MixBanner;
import com.tendcloud.wd.admix.MixBanner1;
import com.tendcloud.wd.admix.MixBanner2;
import com.tendcloud.wd.admix.MixBanner3;
import com.tendcloud.wd.admix.MixBanner5;
import com.tendcloud.wd.admix.bean.AdInfoBean;
import com.tendcloud.wd.admix.bean.MixAdBean;
import com.tendcloud.wd.admix.listener.out.OutBannerInitListener;
import com.tendcloud.wd.admix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves the whole process, so every caller of getInstance works on the same list,
 * the same uniqueId and the same banner references; a second loadBanner call replaces state that a
 * pending fallback from the first call will read.
 */
public class MixBannerAd {

    /**
     * Read from MixAdSDK on each loadBanner call that passes both null checks, before any loader
     * runs; only the platform 5 loader uses it, passing it to the MixBanner5 constructor.
     */
    private String uniqueId;
    /**
     * Used only by the platform 1 loader: set to false when a new MixBanner1 is created and set to
     * true on its first onAdError, so later error callbacks from that load are logged and ignored
     * instead of starting another fallback search or another error report.
     */
    private boolean fallbackDone = false;
    /**
     * Each field holds the latest instance created for its platform. A new load on the same
     * platform closes and destroys the old one before it replaces the reference.
     */
    private MixBanner banner1, banner2, banner3, banner5;

    /**
     * Holds the entries of the latest banner list. loadBanner refills it, every fallback search
     * walks it in list order and stops at the first match, and destroyBanner empties it. Entries
     * may be null, and every loop skips them.
     */
    private List<AdInfoBean> adInfoList = new ArrayList<>();

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private MixBannerAd() {

    }

    /**
     * The holder class is initialised on the first call to get, so the instance is built lazily
     * and exactly once under the JVM's class-initialisation rules, with no explicit locking.
     */
    public static MixBannerAd getInstance() {
        return InstanceHolder.get();
    }

    private static class InstanceHolder {
        private static final MixBannerAd INSTANCE = new MixBannerAd();

        public static MixBannerAd get() {
            return INSTANCE;
        }
    }

    /**
     * Starts a new chain at sort 1. A missing listener throws, and missing config is reported at
     * once through listener.onAdError; otherwise the outcome arrives later through the callbacks
     * of whichever loader is chosen.
     */
    public void loadBanner(final Activity activity, final ViewGroup container, final int layoutID, final OutBannerInitListener listener) {
        LogUtils.e("MixBannerAd", "---loadBanner---start");

        // Every outcome, success or failure, goes to this listener, including from callbacks that
        // run later, so a null listener is refused up front.
        if (listener == null) {
            throw new NullPointerException("OutBannerInitListener can not be null");
        }

        // If the config or the banner list is null, the load ends with one onAdError, and
        // adInfoList and uniqueId keep their values from the previous call.
        MixAdBean mixAdBean = MixAdSDK.getInstance().getMixAdBean();
        if (mixAdBean == null) {
            LogUtils.e("MixBannerAd", "---loadBanner---MixAdBean data wrong. mixAdBean is null");
            listener.onAdError("MixBannerAd---loadBanner---MixAdBean data wrong. mixAdBean is null");
            return;
        }
        final List<AdInfoBean> bannerList = mixAdBean.getBannerList();
        if (bannerList == null) {
            LogUtils.e("MixBannerAd", "---loadBanner---Banner data wrong. bannerList is null");
            listener.onAdError("MixBannerAd---loadBanner---Banner data wrong. bannerList is null");
            return;
        }

        // Stored before any loader runs because loadPlatform5Banner reads this field rather than
        // taking it as an argument.
        uniqueId = MixAdSDK.getInstance().getUniqueId();

        // Clear-then-add replaces the previous entries in the shared list that the loaders'
        // fallback searches read. An empty bannerList gets past the null check, leaves adInfoList
        // empty and ends in the not-found error below.
        adInfoList.clear();
        adInfoList.addAll(bannerList);

        //先直接查找优先级1的数据
        for (int i = 0; i < bannerList.size(); i++) {
            AdInfoBean adInfoBean = bannerList.get(i);
            if (adInfoBean == null) continue;

            int platformID = adInfoBean.getPlatformId();
            int sort = adInfoBean.getSort();

            if (sort == 1) {
                //找到优先级为1的广告数据
                LogUtils.e("MixBannerAd", "---loadBanner---adInfoBean---sort:" + sort + ", platformId:" + platformID);

                // Label "1" tells the loader which level it is on, so its error handler knows to
                // search for sort 2 next; the early return ensures only one banner is started per
                // call.
                if (platformID == 5) {
                    loadPlatform5Banner(activity, "1", adInfoBean, container, layoutID, listener);
                    return;
                }
                if (platformID == 1) {
                    loadPlatform1Banner(activity, "1", adInfoBean, container, layoutID, listener);
                    return;
                }
                if (platformID == 2) {
                    loadPlatform2Banner(activity, "1", adInfoBean, container, layoutID, listener);
                    return;
                }
                if (platformID == 3) {
                    loadPlatform3Banner(activity, "1", adInfoBean, container, layoutID, listener);
                    return;
                }
            }
        }

        // Reached when the list is empty, has no sort-1 entry, or has sort-1 entries only for
        // platform ids with no loader. The message goes to the listener prefixed with the class
        // name.
        String error = "---loadBanner---listener.onAdError, 没有找到优先级为1的广告数据，请检查服务器广告参数和优先级是否配置正确";
        LogUtils.e("MixBannerAd", error);
        listener.onAdError("MixBannerAd" + error);
    }

    /**
     * Loads one banner through MixBanner3 for the given entry and hooks up its callbacks. Label is
     * the sort level of that entry, "1" to "4", and it alone decides what onAdError does next.
     */
    private void loadPlatform3Banner(final Activity activity, final String label, final AdInfoBean adInfoBean, final ViewGroup container, final int layoutID, final OutBannerInitListener listener) {
        final String TAG = "---load_MixBanner_3---";

        LogUtils.e("MixBannerAd", TAG + "label:" + label);

        // Closing and destroying the old MixBanner3 before reassigning the field keeps only one
        // alive; otherwise the old one could no longer be reached by closeBanner or destroyBanner.
        if (banner3 != null) {
            banner3.close();
            banner3.destroy();
        }
        // Only the entry's ad id and the caller's container and layout id are passed here; unlike
        // platform 5, no uniqueId is passed.
        banner3 = new MixBanner3(activity, adInfoBean.getAdId(), container, layoutID);
        banner3.loadAd(new AdStateListener() {
            @Override
            public void onAdClick(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClick");
                listener.onAdClick();
            }

            @Override
            public void onAdClose(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClose");
                listener.onAdClose();
            }

            @Override
            public void onAdError(String error) {
                LogUtils.e("MixBannerAd", TAG + "onAdError, msg:" + error);

                // At the last level there is nothing left to search, so the error text from
                // MixBanner3 goes to the listener as is, without the class-name prefix that the
                // not-found messages carry.
                if (TextUtils.equals(label, "4")) {
                    //found last data but also onAdError, no need to continue search other data
                    LogUtils.e("MixBannerAd", TAG + "listener.onAdError, msg:" + error);
                    listener.onAdError(error);
                    return;
                }

                if (TextUtils.equals(label, "1")) {
                    //继续寻找优先级为2的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 2) {
                            //找到优先级为2的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为2的广告数据
                    String error2 = TAG + "listener.onAdError, 没有找到优先级为2的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error2);
                    listener.onAdError("MixBannerAd" + error2);
                    return;
                }

                // The level is chosen by the label this loader was called with, not by the sort
                // value of adInfoBean; a loader started at sort 2 searches for sort 3.
                if (TextUtils.equals(label, "2")) {
                    //继续寻找优先级为3的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 3) {
                            //找到优先级为3的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为3的广告数据
                    String error3 = TAG + "listener.onAdError, 没有找到优先级为3的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error3);
                    listener.onAdError("MixBannerAd" + error3);
                    return;
                }

                // Whatever loader this step starts gets label "4", so if that load fails too, the
                // error is reported rather than searched further.
                if (TextUtils.equals(label, "3")) {
                    //继续寻找优先级为4的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 4) {
                            //找到优先级为4的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为4的广告数据
                    String error4 = TAG + "listener.onAdError, 没有找到优先级为4的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error4);
                    listener.onAdError("MixBannerAd" + error4);
                    return;
                }
            }

            @Override
            public void onAdReady(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdReady");
                listener.onAdReady();
            }

            @Override
            public void onAdShow(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdShow");
                listener.onAdShow();
            }
        });
    }

    /**
     * Same flow as the platform 3 loader but through MixBanner2. Its fallback searches can start
     * platforms 5, 1 and 3, so entries for platform 2 are skipped at every level.
     */
    private void loadPlatform2Banner(final Activity activity, final String label, final AdInfoBean adInfoBean, final ViewGroup container, final int layoutID, final OutBannerInitListener listener) {
        final String TAG = "---load_MixBanner_2---";

        LogUtils.e("MixBannerAd", TAG + "label:" + label);

        // This replaces the banner2 reference, after closing and destroying the old MixBanner2.
        // closeBanner and destroyBanner reach only the most recent MixBanner2.
        if (banner2 != null) {
            banner2.close();
            banner2.destroy();
        }
        banner2 = new MixBanner2(activity, adInfoBean.getAdId(), container, layoutID);
        banner2.loadAd(new AdStateListener() {
            @Override
            public void onAdClick(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClick");
                listener.onAdClick();
            }

            @Override
            public void onAdClose(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClose");
                listener.onAdClose();
            }

            @Override
            public void onAdError(String error) {
                LogUtils.e("MixBannerAd", TAG + "onAdError, msg:" + error);

                // Label "4" ends the chain; the raw MixBanner2 error is passed on unchanged.
                if (TextUtils.equals(label, "4")) {
                    //found last data but also onAdError, no need to continue search other data
                    LogUtils.e("MixBannerAd", TAG + "listener.onAdError, msg:" + error);
                    listener.onAdError(error);
                    return;
                }

                if (TextUtils.equals(label, "1")) {
                    //继续寻找优先级为2的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 2) {
                            //找到优先级为2的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为2的广告数据
                    String error2 = TAG + "listener.onAdError, 没有找到优先级为2的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error2);
                    listener.onAdError("MixBannerAd" + error2);
                    return;
                }

                if (TextUtils.equals(label, "2")) {
                    //继续寻找优先级为3的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 3) {
                            //找到优先级为3的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为3的广告数据
                    String error3 = TAG + "listener.onAdError, 没有找到优先级为3的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error3);
                    listener.onAdError("MixBannerAd" + error3);
                    return;
                }

                if (TextUtils.equals(label, "3")) {
                    //继续寻找优先级为4的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 4) {
                            //找到优先级为4的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为4的广告数据
                    String error4 = TAG + "listener.onAdError, 没有找到优先级为4的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error4);
                    listener.onAdError("MixBannerAd" + error4);
                    return;
                }
            }

            @Override
            public void onAdReady(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdReady");
                listener.onAdReady();
            }

            @Override
            public void onAdShow(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdShow");
                listener.onAdShow();
            }
        });
    }

    /**
     * Same flow through MixBanner5, which also takes the uniqueId saved by loadBanner. Its
     * fallback searches can start platforms 1, 2 and 3, so entries for platform 5 are skipped at
     * every level.
     */
    private void loadPlatform5Banner(final Activity activity, final String label, final AdInfoBean adInfoBean, final ViewGroup container, final int layoutID, final OutBannerInitListener listener) {
        final String TAG = "---load_MixBanner_5---";

        LogUtils.e("MixBannerAd", TAG + "label:" + label);

        if (banner5 != null) {
            banner5.close();
            banner5.destroy();
        }
        // uniqueId holds the value that the most recent loadBanner call to pass its null checks
        // stored; a fallback that reaches this loader uses that value, not one read when the chain
        // began.
        banner5 = new MixBanner5(activity, uniqueId, adInfoBean.getAdId(), container, layoutID);
        banner5.loadAd(new AdStateListener() {
            @Override
            public void onAdClick(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClick");
                listener.onAdClick();
            }

            @Override
            public void onAdClose(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClose");
                listener.onAdClose();
            }

            @Override
            public void onAdError(String error) {
                LogUtils.e("MixBannerAd", TAG + "onAdError, msg:" + error);

                if (TextUtils.equals(label, "4")) {
                    //found last data but also onAdError, no need to continue search other data
                    LogUtils.e("MixBannerAd", TAG + "listener.onAdError, msg:" + error);
                    listener.onAdError(error);
                    return;
                }

                if (TextUtils.equals(label, "1")) {
                    //继续寻找优先级为2的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 2) {
                            //找到优先级为2的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为2的广告数据
                    String error2 = TAG + "listener.onAdError, 没有找到优先级为2的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error2);
                    listener.onAdError("MixBannerAd" + error2);
                    return;
                }

                if (TextUtils.equals(label, "2")) {
                    //继续寻找优先级为3的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 3) {
                            //找到优先级为3的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为3的广告数据
                    String error3 = TAG + "listener.onAdError, 没有找到优先级为3的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error3);
                    listener.onAdError("MixBannerAd" + error3);
                    return;
                }

                if (TextUtils.equals(label, "3")) {
                    //继续寻找优先级为4的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 4) {
                            //找到优先级为4的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 1) {
                                loadPlatform1Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为4的广告数据
                    String error4 = TAG + "listener.onAdError, 没有找到优先级为4的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error4);
                    listener.onAdError("MixBannerAd" + error4);
                    return;
                }
            }

            @Override
            public void onAdReady(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdReady");
                listener.onAdReady();
            }

            @Override
            public void onAdShow(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdShow");
                listener.onAdShow();
            }
        });
    }

    /**
     * Same flow through MixBanner1, with the fallbackDone guard added. Its fallback searches can
     * start platforms 5, 2 and 3, so entries for platform 1 are skipped at every level.
     */
    private void loadPlatform1Banner(final Activity activity, final String label, final AdInfoBean adInfoBean, final ViewGroup container, final int layoutID, final OutBannerInitListener listener) {
        final String TAG = "---load_MixBanner_1---";

        LogUtils.e("MixBannerAd", TAG + "label:" + label);

        // Cleared before the new MixBanner1 is created, so this load may run its fallback once
        // even if an earlier platform 1 load already set the flag.
        fallbackDone = false;

        if (banner1 != null) {
            banner1.close();
            banner1.destroy();
        }
        banner1 = new MixBanner1(activity, adInfoBean.getAdId(), container, layoutID);
        banner1.loadAd(new AdStateListener() {
            @Override
            public void onAdClick(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClick");
                listener.onAdClick();
            }

            @Override
            public void onAdClose(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdClose");
                listener.onAdClose();
            }

            @Override
            public void onAdError(String error) {
                LogUtils.e("MixBannerAd", TAG + "onAdError, msg:" + error);

                // Once the flag is set, further error callbacks are dropped until the next
                // platform 1 load clears the flag again, so each platform 1 load produces at most
                // one fallback or error report from this handler.
                if (fallbackDone) {
                    LogUtils.e("MixBannerAd", TAG + "onAdError has been called back once");
                    return;
                }

                // Set before the label check, so the label "4" path also counts as the one handled
                // error and a second callback at the last level does not report again.
                fallbackDone = true;

                if (TextUtils.equals(label, "4")) {
                    //found last data but also onAdError, no need to continue search other data
                    LogUtils.e("MixBannerAd", TAG + "listener.onAdError, msg:" + error);
                    listener.onAdError(error);
                    return;
                }

                if (TextUtils.equals(label, "1")) {
                    //继续寻找优先级为2的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 2) {
                            //找到优先级为2的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "2", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为2的广告数据
                    String error2 = TAG + "listener.onAdError, 没有找到优先级为2的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error2);
                    listener.onAdError("MixBannerAd" + error2);
                    return;
                }

                // A chain can come back to platform 1 through another loader's search, for
                // instance platform 1 at sort 1, then platform 2 at sort 2, then platform 1 at
                // sort 3; that reload clears fallbackDone and closes the first MixBanner1.
                if (TextUtils.equals(label, "2")) {
                    //继续寻找优先级为3的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 3) {
                            //找到优先级为3的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "3", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为3的广告数据
                    String error3 = TAG + "listener.onAdError, 没有找到优先级为3的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error3);
                    listener.onAdError("MixBannerAd" + error3);
                    return;
                }

                // Last search level; the next loader runs with label "4" and reports any failure
                // directly.
                if (TextUtils.equals(label, "3")) {
                    //继续寻找优先级为4的广告数据

                    for (int i = 0; i < adInfoList.size(); i++) {
                        AdInfoBean adInfoBean = adInfoList.get(i);
                        if (adInfoBean == null) continue;

                        int platformID = adInfoBean.getPlatformId();
                        int sort = adInfoBean.getSort();

                        if (sort == 4) {
                            //找到优先级为4的广告数据
                            LogUtils.e("MixBannerAd", TAG + "adInfoBean---sort:" + sort + ", platformId:" + platformID);

                            if (platformID == 5) {
                                loadPlatform5Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 2) {
                                loadPlatform2Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                            if (platformID == 3) {
                                loadPlatform3Banner(activity, "4", adInfoBean, container, layoutID, listener);
                                return;
                            }
                        }
                    }

                    //onAdError without loading 优先级为4的广告数据
                    String error4 = TAG + "listener.onAdError, 没有找到优先级为4的广告数据，请检查服务器广告参数和优先级是否配置正确";
                    LogUtils.e("MixBannerAd", error4);
                    listener.onAdError("MixBannerAd" + error4);
                    return;
                }
            }

            @Override
            public void onAdReady(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdReady");
                listener.onAdReady();
            }

            @Override
            public void onAdShow(String message) {
                LogUtils.e("MixBannerAd", TAG + "onAdShow");
                listener.onAdShow();
            }
        });
    }

    /**
     * 关闭banner
     */
    public void closeBanner() {
        // Closes the latest banner of each platform that has one, but keeps the references and
        // adInfoList. destroyBanner can still reach these banners afterwards, and the next load on
        // the same platform will close the old banner again before replacing it.
        if (banner1 != null) {
            banner1.close();
            LogUtils.e("MixBannerAd", "---closeBanner---MixBanner_1 close");
        }
        if (banner2 != null) {
            banner2.close();
            LogUtils.e("MixBannerAd", "---closeBanner---MixBanner_2 close");
        }
        if (banner3 != null) {
            banner3.close();
            LogUtils.e("MixBannerAd", "---closeBanner---MixBanner_3 close");
        }
        if (banner5 != null) {
            banner5.close();
            LogUtils.e("MixBannerAd", "---closeBanner---MixBanner_5 close");
        }
        LogUtils.e("MixBannerAd", "---closeBanner---complete");
    }

    /**
     * 销毁banner
     */
    public void destroyBanner() {
        // Destroys each current banner, then empties adInfoList and nulls the fields. An onAdError
        // that arrives after this at label "1" to "3" finds the list empty and reports the
        // not-found error for its next sort level; the next loadBanner refills the list.
        if (banner1 != null) {
            banner1.destroy();
            LogUtils.e("MixBannerAd", "---destroyBanner---MixBanner_1 destroy");
        }
        if (banner2 != null) {
            banner2.destroy();
            LogUtils.e("MixBannerAd", "---destroyBanner---MixBanner_2 destroy");
        }
        if (banner3 != null) {
            banner3.destroy();
            LogUtils.e("MixBannerAd", "---destroyBanner---MixBanner_3 destroy");
        }
        if (banner5 != null) {
            banner5.destroy();
            LogUtils.e("MixBannerAd", "---destroyBanner---MixBanner_5 destroy");
        }
        // After this, closeBanner does nothing until a new load sets the fields again.
        adInfoList.clear();
        // With the fields null, the next load of each platform skips the close-and-destroy step
        // instead of calling it on a banner that is already destroyed.
        banner1 = null;
        banner2 = null;
        banner3 = null;
        banner5 = null;
        LogUtils.e("MixBannerAd", "---destroyBanner---complete");
    }
}
