/*
 * Platform 2's banner: SdkBanner under the tag MixBanner_2, with a null unique id for the view.
 */
package com.tendcloud.wd.admix;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The banner of platform 2.
 */
public class MixBanner2 extends SdkBanner {

    public MixBanner2(Activity activity, String adId, ViewGroup container, int layoutID) {
        super("MixBanner_2", activity, null, adId, container, layoutID);
    }
}
