package com.tendcloud.wd.admix;

import com.tendcloud.wd.admix.bean.MixAdBean;
import com.tendcloud.wd.admix.utils.LogUtils;

/**
 * Holds what the host app hands in: the ad config that the ads load from, and the unique id.
 */
public class MixAdSDK {
    private MixAdBean mixAdBean;
    private String uniqueId;

    private MixAdSDK() {

    }

    public static MixAdSDK getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final MixAdSDK INSTANCE = new MixAdSDK();
    }

    /**
     * The host app calls this with its ad config and unique id before it loads an ad.
     */
    public void init(MixAdBean mixAdBean, String uniqueId) {
        this.mixAdBean = mixAdBean;
        this.uniqueId = uniqueId;
        LogUtils.e("MixAdSDK", "---init---uniqueId:" + uniqueId);
    }

    public MixAdBean getMixAdBean() {
        return mixAdBean;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
