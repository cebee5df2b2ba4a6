package com.tendcloud.wd.admix.bean;

import java.util.List;

/**
 * The ad config: the banner entries to load, each with its platform and sort.
 */
public class MixAdBean {
    private List<AdInfoBean> bannerList;

    public List<AdInfoBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<AdInfoBean> bannerList) {
        this.bannerList = bannerList;
    }
}
