package com.tendcloud.wd.admix.bean;

/**
 * One entry of the ad config: the platform that serves it, its sort (1 is tried first) and the
 * platform's ad id.
 */
public class AdInfoBean {
    private int platformId;
    private int sort;
    private String adId;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
