package com.tendcloud.wd.admix;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The banner of platform 5, which also takes the host app's unique id.
 */
public class MixBanner5 extends SdkBanner {

    public MixBanner5(Activity activity, String uniqueId, String adId, ViewGroup container, int layoutID) {
        super("MixBanner_5", activity, uniqueId, adId, container, layoutID);
    }
}
