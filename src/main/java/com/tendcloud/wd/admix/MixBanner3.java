/*
 * Platform 3's banner: SdkBanner under the tag MixBanner_3, with a null unique id for the view.
 */
package com.tendcloud.wd.admix;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The banner of platform 3.
 */
public class MixBanner3 extends SdkBanner {

    public MixBanner3(Activity activity, String adId, ViewGroup container, int layoutID) {
        super("MixBanner_3", activity, null, adId, container, layoutID);
    }
}
